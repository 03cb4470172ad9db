/*
 * Wraps the JSON list of highlight category items found under the key Data.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.highlight

data class Categories(
    val Data: List<RawHighLightListItemModel>?
)
