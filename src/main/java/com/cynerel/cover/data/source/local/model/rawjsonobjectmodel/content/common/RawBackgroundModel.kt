/*
 * Gson model for a background: a color, an image, a frame and a radius flag, each nullable and
 * read from its snake_case JSON key.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.Background

data class RawBackgroundModel(
        @SerializedName("bg_color")
        val bgColor: RawColorModel?,
        @SerializedName("bg_image")
        val bgImage: String?,
        @SerializedName("frame")
        val frame: String?,
        @SerializedName("is_radius")
        val isRadius: String?
)

internal fun Background.toRawBgModel(): RawBackgroundModel {
    /**
     * Maps a stories Background onto the raw model; isRadius is left null whatever the Background
     * holds.
     */
    return RawBackgroundModel(backgroundColor, backgroundImage, backgroundFrame, null)
}
