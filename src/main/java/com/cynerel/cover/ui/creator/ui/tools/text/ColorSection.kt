/*
 * Lets the user pick a text color from the creator view model's palette, keeping the chosen index
 * saveable and passing the chosen color, or null, to the caller.
 */
package com.cynerel.cover.ui.creator.ui.tools.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.ui.creator.CreatorViewModel
import com.cynerel.cover.ui.creator.ui.components.ColorPalette

@Composable
fun ColorSection(
    onColorChanged: (CustomColor?) -> Unit,
    modifier: Modifier = Modifier,
    model: CreatorViewModel = hiltViewModel()
) {
    val state = model.state
    // Starts at -1, meaning no color is chosen; rememberSaveable keeps it across activity
    // recreation.
    var selectedColorIndex by rememberSaveable { mutableStateOf(-1) }
    var isColorPaletteSelected by rememberSaveable {
        mutableStateOf(value = false)
    }
    // An index of -1 reports null; any other index reports that color, so index 2 passes
    // state.colors[2].
    ColorPalette(
        colors = state.colors,
        onColorSelected = { index ->
        isColorPaletteSelected = false
        selectedColorIndex = index
        onColorChanged(if (index == -1) null else state.colors[selectedColorIndex])
    })
}
