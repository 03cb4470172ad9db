/*
 * Holds the text-layer settings of a story reel as read from JSON, each property bound to the key
 * in its SerializedName annotation.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawColorModel

/**
 * Values such as fontSize, textSpacing and istextTransform stay strings exactly as the JSON gives
 * them; only textColor becomes a structured RawColorModel.
 */
data class ReelText(
    @SerializedName("center")
    val center: String,
    @SerializedName("font_name")
    val fontName: String,
    @SerializedName("font_size")
    val fontSize: String,
    @SerializedName("istext_transform")
    val istextTransform: String,
    @SerializedName("text_align")
    val textAlign: String,
    @SerializedName("text_color")
    val textColor: RawColorModel,
    @SerializedName("text_frame")
    val textFrame: String,
    @SerializedName("text_spacing")
    val textSpacing: String,
    @SerializedName("text_transform")
    val textTransform: String,
    @SerializedName("text_type")
    val textType: String,
    @SerializedName("title")
    val title: String
)
