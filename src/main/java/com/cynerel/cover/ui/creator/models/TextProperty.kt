/*
 * Groups text with its size, Compose color, angle, position and an optional font that defaults to
 * null.
 */
package com.cynerel.cover.ui.creator.models

import androidx.compose.ui.graphics.Color

data class TextProperty(
    val text: String,
    val textSize: Float,
    val textColor: Color,
    val angle: Float,
    val position: Position,
    val textFont: TextFont? = null
)
