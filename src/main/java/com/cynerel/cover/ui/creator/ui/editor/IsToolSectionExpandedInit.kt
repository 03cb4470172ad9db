/*
 * Each invocation creates a new, separate Compose mutable boolean state starting at false.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsToolSectionExpandedInit : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
