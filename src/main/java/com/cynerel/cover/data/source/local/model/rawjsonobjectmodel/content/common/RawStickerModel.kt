/*
 * Gson model for a sticker's thumbnail, logo, background color, centre, side and radius flag;
 * every field is nullable, and only thumbImage defaults to null.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common

import com.google.gson.annotations.SerializedName

data class RawStickerModel(
        @SerializedName("thumb_image")
        val thumbImage: String? = null,
        @SerializedName("bg_color")
        val bgColor: RawColorModel?,
        val center: String?,
        @SerializedName("is_radius")
        val isRadius: String?,
        @SerializedName("logo_image")
        val logoImage: String?,
        val side: String?
)
