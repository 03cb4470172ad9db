/*
 * Holds one text layer parsed from JSON by Gson; every value stays a nullable string except the
 * nested colour model.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common

import com.google.gson.annotations.SerializedName

/**
 * Four fields take renamed JSON keys through SerializedName, so for example the key "string" fills
 * text.
 */
data class RawTextModel(
    val center: String?,
    val fontName: String?,
    val fontSize: String?,
    val frame: String?,
    @SerializedName("is_transform")
    val isTransform: String?,
    val spacing: String?,
    @SerializedName("string")
    val text: String?,
    val textAlign: String?,
    val textColor: RawColorModel?,
    @SerializedName("texttransform")
    val textTransform: String?,
    @SerializedName("texttype")
    val textType: String?
)
