/*
 * Makes a modifier clickable without a ripple or other indication, using an interaction source
 * that emits nothing.
 */
package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun Modifier.simpleClickable(onClick: () -> Unit): Modifier =
    this.clickable(
        interactionSource = NoRippleInteractionSource(),
        indication = null, // No ripple or visual feedback
        onClick = onClick
    )
