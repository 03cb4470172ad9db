/*
 * Shows a labelled slider for text stroke width and passes a TextStroke to the caller once the
 * user finishes adjusting it. The slider position and a colour index are kept in rememberSaveable
 * state, so they survive configuration changes. The caller only sees the final value, through
 * onStrokeChanged.
 */
package com.cynerel.cover.ui.creator.ui.tools.text

import androidx.compose.foundation.layout.Arrangement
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
import androidx.hilt.navigation.compose.hiltViewModel
import com.cynerel.cover.ui.creator.CreatorViewModel
import com.cynerel.cover.ui.creator.models.TextStroke

@Composable
fun StrokeSection(
    onStrokeChanged: (TextStroke) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreatorViewModel = hiltViewModel()
) {
    val state = viewModel.state
    // Saved across recreation but only read in this composable, so every emitted stroke carries
    // its current value, which starts at -1.
    var selectedColorIndex by rememberSaveable { mutableStateOf(-1) }
    // Starts at 10f, the top of the slider's 0f..10f range, so the thumb begins at the right end.
    var strokeValue by rememberSaveable { mutableStateOf(10f) }

    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                text = "Stroke",
                color = Color.DarkGray,
                fontSize = 14.sp
            )
            // Dragging only updates strokeValue, and onStrokeChanged fires once in
            // onValueChangeFinished, so dragging from 10 to 4 sends a single stroke of 4f.
            Slider(
                value = strokeValue,
                onValueChange = { strokeValue = it },
                valueRange = 0f..10f,
                onValueChangeFinished = {
                    onStrokeChanged(
                        TextStroke(
                            selectedColorIndex,
                            "White",
                            strokeValue
                        )
                    )
                }
            )
        }
    }
}
