/*
 * One feed entry, whose aspect ratio and thumbnail URL may be null.
 */
package com.cynerel.cover.data.model

data class FeedCategoryItem(
    val id: String,
    val thumbnailAspectRatio: String?,
    val thumbImageUrl: String?
)
