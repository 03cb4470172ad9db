package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

const val MAX_TEXT_SIZE = 140f
const val TAGG = "EditorController"
const val DEFAULT_TEXT = "Double Tap to Edit"

/**
 * Returns the same EditorController instance across recompositions of this call site.
 */
@Composable
fun rememberEditorController(): EditorController {
    return remember { EditorController() }
}
