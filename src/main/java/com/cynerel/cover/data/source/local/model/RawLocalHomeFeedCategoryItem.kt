/*
 * Holds one category item's id, with an optional aspect ratio and thumbnail URL.
 */
package com.cynerel.cover.data.source.local.model

data class RawLocalHomeFeedCategoryItem(
    val id: String,
    val thumbnailAspectRatio: String?,
    val thumbImageUrl: String?
)
