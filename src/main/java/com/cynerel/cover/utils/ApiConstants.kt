/*
 * Holds app-wide lookups and small helpers in one stateless object. Remote media URLs are built
 * from a base address, passed through hostUrl, plus a category folder from getBGCategory,
 * getShapeCategory or getStickerCategory and an index. Position-to-value tables map list positions
 * to font files, thumbnails, app icons, color resources and drawables, with an else branch for
 * out-of-range positions. Other helpers open the store or a browser, parse brace-wrapped
 * coordinate strings, tint a TextView's compound drawables and weigh text length.
 */
package com.cynerel.cover.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cynerel.cover.R

object ApiConstants {
   private val schemeAndHost = Regex("^https?://[^/]+")

   /**
    * The one setting for the media and font hosts: the system property cover.media.host (such as
    * http://127.0.0.1:8080) takes the place of the scheme and host of each media and font URL
    * passed here. Unset, the URL stays as given.
    */
   fun hostUrl(url: String): String =
      System.getProperty("cover.media.host")?.let { url.replaceFirst(schemeAndHost, it) } ?: url

   /**
    * These are getters, so the system property is read on every access and a value set later
    * changes the URLs built afterwards.
    */
   val BASE_URL get() = hostUrl("https://media-host.example/Story/StoryCover/")
   val BASE_URL_LAYOUT_IMAGE_RESOURCE get() = hostUrl("https://media-host.example/Story/StoryCover/NewStickers/")
   val BASE_URL_BACKGROUND_IMAGE get() = hostUrl("https://media-host.example/Story/StoryCover/Background/background/")
   const val STICKER_COLORS  = "StickerColors.json"

   val bgcategorycount = arrayOf(0,63,38,22,13,21,30,10,5,9)
   val shapecategorycount = arrayOf(99,10,10,21)
   val stickercategorycount = arrayOf(116, 138, 45, 232, 135, 126,
      105, 24, 11, 12, 14, 20, 25, 25, 25, 36, 20, 12, 9, 30, 5, 6, 10, 26, 20, 10, 9, 9,
      9, 9, 18, 9, 15, 20, 20, 20, 20, 20, 40, 20, 20,
      52, 20, 20, 20, 20, 20, 20, 40, 20, 20, 20, 20,
      20, 20, 20, 20, 20, 20, 20, 20, 20, 40, 20,
      20, 20, 20, 20, 20, 20, 20)


   /**
    * Tries the market: scheme first so the store app handles it. It falls back to the web store
    * page when no activity resolves that scheme, and opens nothing when no app takes that either.
    */
   fun rateAppNavigation(context: Context, packageName: String) {
      val uri = Uri.parse("market://details?id=$packageName")
      val goToMarket = Intent(Intent.ACTION_VIEW, uri)
      // The store opens in a new document task of its own and is not kept in history once the user
      // leaves it.
      goToMarket.addFlags(
         Intent.FLAG_ACTIVITY_NO_HISTORY or
                 Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                 Intent.FLAG_ACTIVITY_MULTIPLE_TASK
      )
      try {
         context.startActivity(goToMarket)
      } catch (e: ActivityNotFoundException) {
         try {
            context.startActivity(
               Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
               )
            )
         } catch (noApp: ActivityNotFoundException) {
            noApp.printStackTrace()
         }
      }
   }

   /**
    * Opens any URI with ACTION_VIEW in a new document task that is not kept in history, matching
    * rateAppNavigation.
    */
   fun navigationToBrowser(context: Context, link: String) {
      val uri = Uri.parse(link)
      val browserIntent = Intent(Intent.ACTION_VIEW, uri)
      browserIntent.addFlags(
         Intent.FLAG_ACTIVITY_NO_HISTORY or
                 Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                 Intent.FLAG_ACTIVITY_MULTIPLE_TASK
      )
      try {
         context.startActivity(browserIntent)
      } catch (e: ActivityNotFoundException) {
         // The retry uses the same URI without the task flags; where no app opens it, nothing opens.
         try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
         } catch (noApp: ActivityNotFoundException) {
            noApp.printStackTrace()
         }
      }
   }

   // Parses a "{x,y}" string into its two coordinates.
   fun getAxisXY(center: String): FloatArray {
      val xy = floatArrayOf(0f, 0f)
      // Braces are removed wherever they appear before splitting. "{12.5,40}" gives [12.5, 40.0],
      // and parts after the second are ignored. One part throws IndexOutOfBoundsException, and a
      // non-numeric part throws NumberFormatException.
      val s = center.replace("{", "").replace("}", "")
      val array = s.split(",")
      xy[0] = array[0].toFloat()
      xy[1] = array[1].toFloat()
      return xy
   }

   // Parses a "{x,y,w,h}" string into its four values.
   fun getAxisXYFrame(frame: String): FloatArray {
      // "{0,0,100,50}" gives [0.0, 0.0, 100.0, 50.0]. Fewer than four parts throws
      // IndexOutOfBoundsException.
      val xy = floatArrayOf(0f, 0f, 0f, 0f)
      val s = frame.replace("{", "").replace("}", "")
      val array = s.split(",")
      xy[0] = array[0].toFloat()
      xy[1] = array[1].toFloat()
      xy[2] = array[2].toFloat()
      xy[3] = array[3].toFloat()
      return xy
   }

   /**
    * fileName is appended as given; the base already ends with a slash.
    */
   fun getBgImageUrl(fileName: String): String= "$BASE_URL_BACKGROUND_IMAGE$fileName"
   fun getBgImageFullUrl( position:Int, index:Int):String  {
      val bgCategory = getBGCategory(position)
      // Position 3 and index 7 give base + "Abstract/abstract_7". Only the file part is
      // lowercased.
      return "$BASE_URL_BACKGROUND_IMAGE$bgCategory/${bgCategory.lowercase()}_$index"
   }
   fun getShapeImageFullUrl( position:Int, index:Int):String  {
      val shapeCategory = getShapeCategory(position)
      // Unlike backgrounds, the file part keeps the category's case: position 1 and index 5 give
      // "Stickers/Wreath/Wreath_5".
      return "${BASE_URL}Stickers/$shapeCategory/${shapeCategory}_$index"
   }

   fun getStickerImageFullUrl(position: Int, index: Int) = when (position) {
      // Only the listed positions lowercase the file part. Position 1 and index 4 give
      // "Stickers/Emoji/emoji_4", while position 2 gives "Stickers/Badge/Badge_4".
      1, 0, 5, 6, 7, 8, 9, 10 -> "${BASE_URL}Stickers/${getStickerCategory(position)}/${getStickerCategory(position).lowercase()}_$index"
      else -> "${BASE_URL}Stickers/${getStickerCategory(position)}/${getStickerCategory(position)}_$index"
   }

   fun getBGCategory(pos: Int): String {
      // Logs every lookup under the tag Position1.
      Log.d("Position1", pos.toString())
      // Position 1 and any position outside 0 and 2–9 resolve to "Plain".
      var category = "Plain"
      when (pos) {
         0 -> {
            category = "Gallery"
         }
         2 -> {
            category = "Background"
         }
         3 -> {
            category = "Abstract"
         }
         4 -> {
            category = "Texture"
         }
         5 -> {
            category = "Watercolor"
         }
         6 -> {
            category = "Glitter"
         }
         7 -> {
            category = "Dust"
         }
         8 -> {
            category = "Cinema"
         }
         9 -> {
            category = "Fire"
         }
         else -> {
            category = "Plain"
         }
      }
      return category
   }

   fun setTextViewDrawableColor(textView: TextView, color: Int) {
      // Unset slots among the four compound drawables are null and are skipped. color is a color
      // resource id, resolved through the view's context. SRC_IN keeps each drawable's alpha shape
      // and fills it with that color.
      for (drawable in textView.compoundDrawables) {
         if (drawable != null) {
            drawable.colorFilter =
               PorterDuffColorFilter(
                  ContextCompat.getColor(
                     textView.context,
                     color
                  ), PorterDuff.Mode.SRC_IN
               )
         }

      }
   }


   /**
    * Position 0 and any unknown position share "Shapes".
    */
   fun getShapeCategory(pos: Int): String {
      return when (pos) {
         1 -> "Wreath"
         2 -> "Shades"
         3 -> "Ring"
         else -> "Shapes"
      }
   }

   /**
    * The returned name becomes both the folder and the file prefix in getStickerImageFullUrl, so
    * renaming one changes every URL built for that position. Positions outside 0–70 fall back to
    * "Social", the same as 0.
    */
   fun getStickerCategory(pos: Int) =
      when (pos) {
         0 -> "Social"
         1 -> "Emoji"
         2 -> "Badge"
         3 -> "Food"
         4 -> "Masks"
         5 -> "Music"
         6 -> "Photography"
         7 -> "Fashion"
         8 -> "Popular"
         9 -> "Flower"
         10 -> "Sticker"
         11 -> "Animal"
         12 -> "Birthday"
         13 -> "Games"
         14 -> "Travel"
         15 -> "Abstract"
         16 -> "Accessory"
         17 -> "Numbers"
         18 -> "Tools"
         19 -> "Autumn"
         20 -> "Fruit"
         21 -> "Gender"
         22 -> "Transport"
         23 -> "Letters"
         24 -> "Gym"
         25 -> "Neon"
         26 -> "Education"
         27 -> "Wedding"
         28 -> "Gesture"
         29 -> "Vegetables"
         30 -> "Business"
         31 -> "Halloween"
         32 -> "IOS_14_icon"
         33 -> "Farmer"
         34 -> "School"
         35 -> "Soap"
         36 -> "Doctor"
         37 -> "Zodiac"
         38 -> "Furniture"
         39 -> "Delivery"
         40 -> "Gun"
         41 -> "Baby"
         42 -> "Aloevera"
         43 -> "IOT_Devices"
         44 -> "Hanukkah"
         45 -> "Home_Garden"
         46 -> "Kitchen_Utensils"
         47 -> "Veterinary"
         48 -> "Trainer"
         49 -> "Banking"
         50 -> "Construction"
         51 -> "Olympic"
         52 -> "Location_Symbol"
         53 -> "Dragon"
         54 -> "Biometrics"
         55 -> "E_Learning"
         56 -> "Grocery"
         57 -> "Healthcare"
         58 -> "Meat"
         59 -> "Phone_Gesture"
         60 -> "Stall"
         61 -> "Drinks"
         62 -> "Weather"
         63 -> "Hotel_Service"
         64 -> "Currency"
         65 -> "Development"
         66 -> "Friends"
         67 -> "Shoes"
         68 -> "Moisturize"
         69 -> "Barber"
         70 -> "Cleaning"

         else -> "Social"
      }

   /**
    * Uses the same position numbering as getFontThumbnails, so a position pairs a font file with
    * its thumbnail. Position 0 and unknown positions give font_1.otf.
    */
   fun getFontName(pos: Int): String{
      return when(pos){
         1 -> "font_2.ttf"
         2 -> "font_3.otf"
         3 -> "font_4.otf"
         4 -> "font_5.otf"
         5 -> "font_6.ttf"
         else -> "font_1.otf"
      }
   }
   /**
    * Position 0 and unknown positions give font1, matching getFontName's default.
    */
   fun getFontThumbnails(pos: Int): Int{
      return when(pos){
         1 -> R.drawable.font2
         2 -> R.drawable.font3
         3 -> R.drawable.font4
         4 -> R.drawable.font5
         5 -> R.drawable.font6
         else -> R.drawable.font1
      }
   }

   /**
    * Position 0 and any position outside 1–8 give appiconalternate1.
    */
   fun getAppIcons(pos: Int): Int{
      return when(pos){
         1 -> R.drawable.appiconalternate2
         2 -> R.drawable.appiconalternate3
         3 -> R.drawable.appiconalternate4
         4 -> R.drawable.appiconalternate5
         5 -> R.drawable.appiconalternate6
         6 -> R.drawable.appiconalternate7
         7 -> R.drawable.appiconalternate8
         8 -> R.drawable.appiconalternate9
         else -> R.drawable.appiconalternate1
      }
   }

   /**
    * Returns a color resource id, not an ARGB value, which fits setTextViewDrawableColor's color
    * argument. Position 0 and unknown positions give purple.
    */
   fun getColors(pos: Int): Int{
      return when(pos){
         1-> R.color.yellow
         2-> R.color.darkpink
         3-> R.color.lightblack
         4-> R.color.lightgreen
         5-> R.color.darkblue
         6-> R.color.skyblue
         7-> R.color.lightpink
         else -> R.color.purple
      }
   }
   /**
    * Position 0 and any position outside 1–14 give mountains_0.
    */
   fun getDrawable(pos: Int): Int{
      return when(pos){
         1-> R.drawable.mountains_1
         2-> R.drawable.mountains_2
         3-> R.drawable.mountains_3
         4-> R.drawable.mountains_4
         5-> R.drawable.mountains_5
         6-> R.drawable.mountains_6
         7-> R.drawable.mountains_7
         8-> R.drawable.mountains_8
         9-> R.drawable.mountains_9
         10-> R.drawable.mountains_10
         11-> R.drawable.mountains_11
         12-> R.drawable.mountains_12
         13-> R.drawable.mountains_13
         14-> R.drawable.mountains_14
         else -> R.drawable.mountains_0
      }
   }

   // Printable ASCII characters count as half, all others as one.
   fun calculateLength(c: CharSequence): Long {
      var len = 0.0
      for (p in 0 until c.length) {
         // The range test covers codes 1 through 0x7e, so code 0 and 0x7f count as one. It counts
         // UTF-16 chars, so a surrogate pair counts two.
         len += if (c[p].code in 1..0x7e) 0.5 else 1.0
      }
      // Math.round rounds halves up: "abc" is 1.5 and returns 2, and "ab" plus one CJK character
      // is 2.0 and returns 2.
      return Math.round(len)
   }


}
