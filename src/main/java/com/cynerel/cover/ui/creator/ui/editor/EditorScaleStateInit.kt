/*
 * Each invocation creates a new, separate Compose mutable float state starting at 1f.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EditorScaleStateInit : () -> MutableState<Float> {
    override fun invoke() = mutableStateOf(1f)
}
