/*
 * Immutable pairing of a numeric category id with its display title.
 */
package com.cynerel.cover.ui.creator.ui.tools.common

data class Category(val id: Int, val title: String)
