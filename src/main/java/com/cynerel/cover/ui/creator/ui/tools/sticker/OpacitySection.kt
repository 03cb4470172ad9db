/*
 * Shows a labeled slider for sticker opacity, keeping the value locally and passing each change to
 * onOpacityChanged.
 */
package com.cynerel.cover.ui.creator.ui.tools.sticker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The floor of 10 keeps the slider from reaching fully transparent.
 */
val OPACITY_RANGE = 10f..100f

@Composable
fun OpacitySection(
    onOpacityChanged: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at 100 and survives recreation via rememberSaveable; the caller gets no value until
    // the slider moves.
    var opacity by rememberSaveable { mutableStateOf(100f) }
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier.fillMaxWidth().padding(16.dp)) {
            Text("Opacity", fontSize = 14.sp, color = Color.DarkGray)
            // Fires on every drag step, so one drag from 100 to 50 reports many intermediate
            // values.
            Slider(value = opacity, onValueChange = {
                opacity = it
                onOpacityChanged(opacity)
            }, valueRange = OPACITY_RANGE)
        }
    }
}
