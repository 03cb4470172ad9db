/*
 * Decides whether taps on the modified element are a single or a double click and calls the
 * matching callback. Taps only increment a remembered counter, and an effect keyed on that counter
 * reacts to each new value, then resets it to zero.
 */
package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay

@Composable
fun Modifier.clickHandler( onClick: () -> Unit, onDoubleClick: () -> Unit) = composed{
    // The count survives recomposition, and each change restarts the effect below, which cancels
    // any pending delay.
    val clickCount = remember { mutableStateOf(0) }
    // A single tap waits briefly for a second one before it counts as a click
    LaunchedEffect(clickCount.value) {
        when (clickCount.value) {
            1 -> {
                delay(200)
                if (clickCount.value == 1) {
                    onClick()
                    clickCount.value = 0
                }
            }
            // Two taps within 200 ms take the count from 1 to 2. This cancels the waiting
            // single-click branch and fires only the double-click callback.
            2 -> {
                onDoubleClick()
                clickCount.value = 0
            }
        }
    }
    // With indication set to null, taps draw no visual feedback.
    clickable(
        interactionSource = NoRippleInteractionSource(),
        indication = null,
        onClick = { clickCount.value = clickCount.value + 1 })
}
