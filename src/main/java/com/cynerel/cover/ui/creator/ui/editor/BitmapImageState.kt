package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun BitmapImageState(): MutableState<ByteArray?> {
    // Kept through recreation via saved state; null until a bitmap is captured.
    return rememberSaveable { mutableStateOf<ByteArray?>(null) }
}
