/*
 * Reads bundled asset files through the application context and turns them into model lists and
 * typefaces. Font metadata comes from fontName.json and is parsed with Gson into FontInfo, which
 * getTextFonts maps to TextFont entries under the fonts folder. getTypeFace loads a face from that
 * same folder. Sticker colors come from the STICKER_COLORS asset. Nothing is cached, so each call
 * opens and parses its asset again.
 */
package com.cynerel.cover.utils

import android.content.Context
import android.graphics.Typeface
import com.google.gson.Gson
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.model.font.FontInfo
import com.cynerel.cover.data.model.font.FontResponse
import com.cynerel.cover.ui.creator.models.TextFont
import com.cynerel.cover.utils.ApiConstants.STICKER_COLORS
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStream
import java.nio.charset.Charset
import org.json.JSONException

class AssetUtil(
        @ApplicationContext private val context: Context
) {
    fun getAvailableFontNames() : List<FontInfo>{
        var fonts :List<FontInfo>
        try {
            val inputStream: InputStream = context.assets.open("fontName.json")
            val size = inputStream.available()
            val data = ByteArray(size)
            inputStream.read(data)
            inputStream.close()
            val json = String(data, Charset.forName("UTF-8"))
            val fontResponse = Gson().fromJson(json, FontResponse::class.java)
            // Copies the parsed list into a new ArrayList, so the result does not share the
            // Gson-built list.
            fonts = ArrayList(fontResponse.fonts)

        }  catch (ex: JSONException) {
            fonts= emptyList()
        }
        return fonts
    }

    fun getTextFonts() : List<TextFont> {
        return getAvailableFontNames().map {
            // Stores the asset-relative path with the "fonts/" prefix. getTypeFace adds that
            // prefix itself and expects only the bare file name.
            TextFont(it.displayName,"fonts/${it.fontName}")
        }
    }

    /**
     * Returns null when the file is missing or cannot be read as a font, so callers must handle
     * null.
     */
    fun getTypeFace(fontFileName: String) :Typeface? {
        try {
            return Typeface.createFromAsset(
                context.assets, "fonts/$fontFileName"
            )
        } catch (e: Exception) {
        }
        return null
    }

    fun getLocalColors(): List<CustomColor>{
        var colorList : List<CustomColor> = emptyList()
        try {
            // use closes the reader even if parsing throws. Any failure leaves the empty list in
            // place.
            colorList = context.assets.open(STICKER_COLORS).bufferedReader().use {
                Gson().fromJson(it.readText(),Array<CustomColor>::class.java).toList()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        return colorList
    }

}
