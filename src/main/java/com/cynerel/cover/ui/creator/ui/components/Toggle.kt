/*
 * Draws a square icon tile of fixed size: Toggle applies ToggleSize to the caller's modifier and
 * fills that box with the given painter, while TogglePreview renders one with a bundled drawable.
 */
package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cynerel.cover.R

/**
 * Side length used for both width and height of every Toggle.
 */
val ToggleSize: Dp = 56.dp

@Composable
fun Toggle(icon: Painter, modifier: Modifier) {
    // The size is chained after the caller's modifier, so padding passed in sits outside the 56 dp
    // box.
    Column(
        modifier = modifier.size(ToggleSize),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The content description is the same for every painter passed in.
        Image(
            painter = icon, contentDescription = "Toggles",
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
@Preview
fun TogglePreview() {
    Toggle(
        icon = painterResource(id = R.drawable.baseline_content_copy_24),
        modifier = Modifier
    )
}
