/*
 * Expands a bottom sheet when invoked, launching in the given scope because expand() suspends
 * while the sheet animates, so invoke returns without waiting for it.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ExpandSheetAction(private val scope: CoroutineScope, private val sheetState: BottomSheetState): () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.expand()
        }
    }
}
