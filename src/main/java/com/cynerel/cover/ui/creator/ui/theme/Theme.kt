/*
 * Wraps content in MaterialTheme using the app's light palette, Typography and Shapes.
 */
package com.cynerel.cover.ui.creator.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Only primary, primaryVariant and secondary are set; every other colour keeps the lightColors
 * defaults.
 */
private val LightColorPalette = lightColors(
    primary = Purple50,
    primaryVariant = Purple50,
    secondary = PurpleGrey80
)

@Composable
fun CoverTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )

}
