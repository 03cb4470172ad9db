/*
 * A Compose panel with two sliders that set a text shadow's horizontal and vertical offsets. While
 * dragging, each slider updates only its own saveable local state. When a drag or tap ends, it
 * reports both current values together through onShadowChanged as one TextShadow. Both offsets
 * start at zero, and the caller supplies no starting shadow.
 */
package com.cynerel.cover.ui.creator.ui.tools.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cynerel.cover.ui.creator.models.TextShadow

@Composable
fun ShadowSection(
    onShadowChanged: (TextShadow) -> Unit,
    modifier: Modifier = Modifier
) {
    var xAxisValue by rememberSaveable { mutableStateOf(0f) }
    var yAxisValue by rememberSaveable { mutableStateOf(0f) }
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Half the row's width goes to the X column, and the Y column then fills whatever remains
        // after the 12dp spacer.
        Column(
            Modifier.fillMaxWidth(0.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("X-Axis", color = Color.DarkGray, fontSize = 14.sp)
            // X runs 0 to 15 while Y runs 0 to 20. Each release sends both values, so setting X to
            // 5 after Y was left at 10 emits TextShadow(5, 10).
            Slider(
                value = xAxisValue,
                onValueChange = { xAxisValue = it },
                valueRange = 0f..15f,
                onValueChangeFinished = { onShadowChanged(TextShadow(xAxisValue, yAxisValue)) }
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Y-Axis", color = Color.DarkGray, fontSize = 14.sp)
            Slider(
                value = yAxisValue,
                onValueChange = { yAxisValue = it },
                valueRange = 0f..20f,
                onValueChangeFinished = { onShadowChanged(TextShadow(xAxisValue, yAxisValue)) }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewShadowSection() {
    // The no-op lambda means releasing a slider in the preview changes only the slider itself.
    ShadowSection({})
}
