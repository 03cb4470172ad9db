/*
 * Pairs a width and a height, both held as Float values.
 */
package com.cynerel.cover.ui.home.adapter

data class FeedCategoryItemDimension(val width: Float, val height: Float)
