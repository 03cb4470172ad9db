/*
 * A feed section holding its items plus layout hints such as thumbs per screen.
 */
package com.cynerel.cover.data.model

data class FeedCategory(
    val id: String,
    val name: String?,
    val isCircularView: Boolean,
    val thumbPerScreen: Int,
    val thumbnailAspectRatio: String,
    val itemList: List<FeedCategoryItem>
)
