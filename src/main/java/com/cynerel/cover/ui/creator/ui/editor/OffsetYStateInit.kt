/*
 * Each invocation creates a new, separate Compose mutable float state starting at 0f.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object OffsetYStateInit : () -> MutableState<Float> {
    override fun invoke() = mutableStateOf(0f)
}
