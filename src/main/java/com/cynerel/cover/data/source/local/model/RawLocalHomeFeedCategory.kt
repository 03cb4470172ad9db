/*
 * Groups an optional list of feed items under a category, with display settings for those items.
 */
package com.cynerel.cover.data.source.local.model

/**
 * Only id is required; thumbPerScreen defaults to 1 and isCircularView to false.
 */
data class RawLocalHomeFeedCategory(
    val id: String,
    val name: String?,
    val isCircularView: Boolean = false,
    val thumbPerScreen: Int = 1,
    val thumbnailAspectRatio: String? = null,
    val itemList: List<RawLocalHomeFeedCategoryItem>? = null
)
