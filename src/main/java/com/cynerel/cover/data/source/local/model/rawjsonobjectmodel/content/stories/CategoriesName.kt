/*
 * Wraps the list of cover templates found under the templatesData key.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories

import com.google.gson.annotations.SerializedName

data class CategoriesName(
    @SerializedName("templatesData") val templatesData: MutableList<CoverTemplate?>
)
