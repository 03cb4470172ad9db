/*
 * Gson reads the JSON fonts array into this list.
 */
package com.cynerel.cover.data.model.font

import com.google.gson.annotations.SerializedName

data class FontResponse(
    @SerializedName("fonts") val fonts: List<FontInfo>
)
