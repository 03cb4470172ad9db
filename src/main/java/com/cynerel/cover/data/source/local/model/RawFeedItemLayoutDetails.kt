/*
 * Pairs a feed item's category and image layout strings with an optional payload of any type T,
 * tagged by a ContentType.
 */
package com.cynerel.cover.data.source.local.model

import com.cynerel.cover.data.source.local.source.ContentType

/**
 * isRoundedView defaults to false; every other field must be passed explicitly, even when it is
 * null.
 */
data class RawFeedItemLayoutDetails<T>(
    val id: String,
    val categoryId: String,
    val categoryName: String,
    val isRoundedView: Boolean = false,
    val backgroundImageUrl: String?,
    val thumbnailImage: String?,
    val frameRatio: String?,
    val sizeAspectRatio: String?,
    val contentType: ContentType,
    val content: T?
)
