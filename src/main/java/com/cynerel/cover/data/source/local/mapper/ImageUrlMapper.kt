/*
 * Builds full image URLs for backgrounds, stickers and thumbnails from a category name and an
 * image file name. Each URL is BASE_URL, then a folder derived from the category (usually the name
 * with its spaces removed), then the file name. For stickers, checkIfItContainsStickerWord
 * rewrites the file name first. The object keeps no state, and the layout and content mappers call
 * it while converting raw records.
 */
package com.cynerel.cover.data.source.local.mapper

import android.util.Log
import com.cynerel.cover.utils.ApiConstants
import java.util.Locale

object ImageUrlMapper {

    /**
     * Declared with a getter, so ApiConstants.hostUrl is called again on every access instead of
     * once when the object loads.
     */
    private val BASE_URL get() = ApiConstants.hostUrl("https://content.example/Story/StoryCover")

    fun getBackgroundImageUrl(
        categoryName: String?,
        imageFileName: String?
    ): String? {
        // Returns null when either the file name or the category name is null.
        return imageFileName?.let {
            categoryName?.let { name ->
                val removedSpaceCategoryName = name.replace(" ", "")
                val newCategoryName = removedSpaceCategoryName.lowercase(Locale.getDefault()).replaceFirstChar { c ->
                    if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                }
                // The logged URL comes from a copy of the when below, so a mapping changed in one
                // place must also be changed in the other for the log to match the returned URL.
                Log.d("BGUrl", "BgUrl - $name, $newCategoryName, $it = " + when (name) {
                    "Presentation" -> BASE_URL + "/Background/background/" + removedSpaceCategoryName.plus("sbackground/$it")
                    "Medical Research" -> BASE_URL + "/Background/background/" + "Medicalreasearchbackground/$it"
                    "Youtube Cover" -> BASE_URL + "/Background/background/" + "Youtubebackground/$it"
                    "IOT Devices" -> BASE_URL + "/Background/background/" + "Iotdevicebackground/$it"
                    "Exercise" -> BASE_URL + "/Background/background/" + "Gymbackground/$it"
                    "Fashion" -> BASE_URL + "/Background/background/" + "Abstract/$it"
                    "Biometrics" -> BASE_URL + "/Background/background/" + newCategoryName.removeSuffix("s") + "background/$it"
                    "Album Cover" -> BASE_URL + "/Background/background/" + "Albumbackground/$it"
                    "Color" -> BASE_URL + "/Background/background/" + "Plain/$it"
                    "StaticStories" -> BASE_URL + "/Background/background/" + "Storiesbackground/$it"
                    "Royal Logos" -> BASE_URL + "/Background/background/" + newCategoryName.removeSuffix("s") + "background/$it"
                    else -> BASE_URL + "/Background/background/" + newCategoryName + "background/$it"
                })
                when (name) {
                    "Presentation" -> BASE_URL + "/Background/background/" + removedSpaceCategoryName.plus("sbackground/$it")
                    "Medical Research" -> BASE_URL + "/Background/background/" + "Medicalreasearchbackground/$it"
                    "Youtube Cover" -> BASE_URL + "/Background/background/" + "Youtubebackground/$it"
                    "IOT Devices" -> BASE_URL + "/Background/background/" + "Iotdevicebackground/$it"
                    "Exercise" -> BASE_URL + "/Background/background/" + "Gymbackground/$it"
                    "Fashion" -> BASE_URL + "/Background/background/" + "Abstract/$it"
                    "Biometrics" -> BASE_URL + "/Background/background/" + newCategoryName.removeSuffix("s") + "background/$it"
                    "Album Cover" -> BASE_URL + "/Background/background/" + "Albumbackground/$it"
                    "Color" -> BASE_URL + "/Background/background/" + "Plain/$it"
                    "StaticStories" -> BASE_URL + "/Background/background/" + "Storiesbackground/$it"
                    "Royal Logos" -> BASE_URL + "/Background/background/" + newCategoryName.removeSuffix("s") + "background/$it"
                    else -> BASE_URL + "/Background/background/" + newCategoryName + "background/$it"
                }
            }
        }
    }

    fun getStickerImageUrl(
        categoryName: String?,
        imageFileName: String?
    ): String? {
        return imageFileName?.let {
            // The return inside let exits the function itself. The result is
            // BASE_URL/NewStickers/<category without spaces>/Stickers/<normalized file>, or null
            // when either input is null.
            categoryName?.let { name ->
                return BASE_URL + "/NewStickers/" + name.replace(" ", "") +
                        "/Stickers/" + checkIfItContainsStickerWord(imageFileName)
            }
        }
    }

    private fun checkIfItContainsStickerWord(stickerFileName: String): String {
        // Only the first two underscore-separated parts are used. Unless the first part contains
        // Sticker or sticker, the name needs at least one underscore, or list[1] throws
        // IndexOutOfBoundsException.
        val list = stickerFileName.split("_")
        println(list.toString())
        return when {
            list[0].contains("Sticker") || list[0].contains("sticker") -> stickerFileName
            // For example, "Badge3_red.png" becomes "color3Sticker_red.png". In the else branch,
            // "Star_2_x.png" becomes "StarSticker_2", dropping the third part.
            list[0].contains("Badge") -> {
                list[0].replace("Badge", "color") + "Sticker" + "_" + list[1]
            }
            else -> {
                list[0] + "Sticker" + "_" + list[1]
            }
        }
    }

    fun getThumbsImageUrl(
        categoryName: String?,
        imageFileName: String?
    ): String {
        val categoryFolder = if (categoryName != null && imageFileName != null) {
            categoryName.replace(" ", "")
        } else if (categoryName != null) {
            categoryName.replace(" ", "")
        } else
            null
        // A null imageFileName throws NullPointerException here, so unlike the other two functions
        // this one never returns null.
        val items = imageFileName!!.split("_")
        var newUrl = BASE_URL + "/NewStickers/" + categoryFolder + "/Thumbs/"
        // Any file name containing Watercolor is replaced by WaterColorLogos_ plus its second
        // underscore part, so "Watercolor_5.png" becomes "WaterColorLogos_5.png". Other names are
        // appended unchanged.
        newUrl += if (imageFileName.contains("Watercolor")) {
            "WaterColorLogos_${items[1]}"
        } else {
            imageFileName
        }
        return newUrl
    }

}
