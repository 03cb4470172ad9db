/*
 * Pairs a font's display name with its file path string.
 */
package com.cynerel.cover.ui.creator.models

data class TextFont(
    val displayName: String,
    val filePath: String
)
