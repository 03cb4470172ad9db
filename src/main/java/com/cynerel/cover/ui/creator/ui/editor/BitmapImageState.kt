package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun BitmapImageState(): MutableState<ByteArray?> {
    // Not kept in saved state, where a captured image can exceed the transaction limit; null until
    // a bitmap is captured.
    return remember { mutableStateOf<ByteArray?>(null) }
}
