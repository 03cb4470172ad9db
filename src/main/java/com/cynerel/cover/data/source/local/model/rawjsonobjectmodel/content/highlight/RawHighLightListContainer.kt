/*
 * Top-level Gson shape of a highlight list, holding an optional categories object.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.highlight

data class RawHighLightListContainer(
    val categories: Categories?
)
