/*
 * Holds a filter entry with a numeric id, an optional name and a content type as a plain string.
 */
package com.cynerel.cover.data.source.local.model

data class RawLocalHomeContentFilterListItem(
    val id: Int,
    val name: String?,
    val contentType: String
)
