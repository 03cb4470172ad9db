/*
 * Shows an "Angle" label over a slider spanning -180 to 180, keeps the slider position in saved
 * state, and reports every change to the caller's callback.
 */
package com.cynerel.cover.ui.creator.ui.tools.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RotateSection(
    onAngleChanged: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at 0, the middle of the slider range, and survives recomposition and configuration
    // changes through saved instance state.
    val angle = rememberSaveable { mutableStateOf(0f) }


    Row(modifier = modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Column(modifier = modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Angle", fontSize = 14.sp, color = Color.DarkGray, )
            // The slider calls onValueChange repeatedly while dragging, not only on release, so
            // the callback fires for each step.
            Slider(
                value = angle.value,
                onValueChange = remember(angle, onAngleChanged) { { newValue: Float ->
                    angle.value = newValue
                    // This reads back the value just assigned, so dragging to 90.5 sends 90.5; the
                    // lambda is rebuilt only when angle or onAngleChanged changes.
                    onAngleChanged(angle.value)
                } },
                valueRange = -180f..180f,
            )
        }
    }
}
