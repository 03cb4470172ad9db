/*
 * Holds one story-reel sticker as read from JSON, with Gson mapping each property to the key named
 * in its SerializedName annotation; the background colour nests a RawColorModel while all other
 * values stay raw strings.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawColorModel

data class ReelSticker(
    @SerializedName("sticker_center")
    val stickerCenter: String,
    @SerializedName("stickerLogo_image")
    val stickerLogoImage: String,
    @SerializedName("sticker_side")
    val stickerSide: String,
    @SerializedName("stickerThumb_image")
    val stickerThumbImage: String,
    @SerializedName("sticker_userInteraction")
    val stickerUserInteraction: String,
    @SerializedName("stickerbg_color")
    val stickerbgColor: RawColorModel
)
