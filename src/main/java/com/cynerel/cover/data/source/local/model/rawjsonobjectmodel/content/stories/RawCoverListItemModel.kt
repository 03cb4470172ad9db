/*
 * Outer wrapper that reaches the cover template list through the categoriesName JSON object.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories

import com.google.gson.annotations.SerializedName

data class RawCoverListItemModel(
    @SerializedName("categoriesName") val categoriesName: CategoriesName
)
