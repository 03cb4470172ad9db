/*
 * Renders a horizontal color picker: a fixed remove card followed by a scrolling row of round
 * color swatches. ColorPalette owns the selected index and keeps it in saveable state. A swatch
 * tap passes the swatch's own index up through RoundColorItem's callback, and ColorPalette stores
 * it and forwards it. The remove card stores and reports -1 instead. Both card types pass a null
 * indication and a NoRippleInteractionSource to clickable.
 */
package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.utils.toColor

@Composable
fun ColorPalette(colors: List<CustomColor>, onColorSelected: (Int) -> Unit,  modifier: Modifier = Modifier) {

    // Holds -1 for no color or a list index. It starts at 0 without reporting anything, and
    // rememberSaveable keeps it across activity recreation.
    var selectedColorIndex by rememberSaveable { mutableStateOf(0) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 21.dp),
        verticalAlignment = Alignment.Top

    ) {

        // Sits outside the LazyRow so it stays in place while the swatches scroll. Because -1
        // matches no index, no swatch receives isSelected true.
        RemoveColorItem {
            selectedColorIndex = -1
            onColorSelected(-1)
        }

        LazyRow {

            // Each item compares its index with the stored one. For example, after a tap on the
            // third swatch the stored value is 2, and only that item gets isSelected true.
            itemsIndexed(colors) {index, color ->
                RoundColorItem(
                    index = index,
                    color = color,
                    isSelected = selectedColorIndex == index,
                    onColorSelected = {
                        selectedColorIndex = it
                        onColorSelected(it)
                    })
            }
        }
    }
}

@Composable
fun RemoveColorItem(onClickAction: () -> Unit) {

    val source: MutableInteractionSource = NoRippleInteractionSource()

    // The card is 48dp square and its corner radius of 30dp is more than half its side (24dp), so
    // it is drawn as a circle.
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .size(48.dp)
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = { onClickAction() }
            ),
        shape = RoundedCornerShape(30.dp)
    ) {
    }
}

@Composable
fun RoundColorItem(index: Int, color: CustomColor, isSelected: Boolean, onColorSelected: (Int) -> Unit) {

    val source: MutableInteractionSource = NoRippleInteractionSource()

    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .size(48.dp)
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = { onColorSelected(index) }
            ),
        shape = RoundedCornerShape(30.dp)
    ) {
        Box {
            // Fills the whole card with the swatch's converted color, drawn inside the card's
            // rounded shape.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .background(color.toColor())
                    .padding(4.dp)
            )
        }
    }
}
