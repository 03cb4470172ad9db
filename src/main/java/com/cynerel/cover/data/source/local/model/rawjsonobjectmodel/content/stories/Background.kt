/*
 * Holds one background layer of a cover template: a colour model plus frame and image strings,
 * each read from its snake_case JSON key.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawColorModel

data class Background(
    @SerializedName("background_color") val backgroundColor: RawColorModel,
    @SerializedName("background_frame") val backgroundFrame: String,
    @SerializedName("background_image") val backgroundImage: String
)
