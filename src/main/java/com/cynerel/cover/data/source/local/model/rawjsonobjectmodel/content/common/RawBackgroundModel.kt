package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are snake_case. Every field is nullable, so an absent key leaves it null.
 */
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
