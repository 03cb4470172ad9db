/*
 * Each call creates a new Compose float state holding 30, the bare number taken from 30.dp without
 * its unit.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp

internal object ToolHeightStateInit : () -> MutableState<Float> {
    override fun invoke() = mutableStateOf(30.dp.value)
}
