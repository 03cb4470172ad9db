/*
 * Gson maps a JSON font entry's name and display label here.
 */
package com.cynerel.cover.data.model.font

import com.google.gson.annotations.SerializedName

data class FontInfo(
    @SerializedName("fontName") val fontName: String,
    @SerializedName("displayName") val displayName: String
)
