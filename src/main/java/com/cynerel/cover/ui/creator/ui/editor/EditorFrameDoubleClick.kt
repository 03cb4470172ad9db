/*
 * Double-click handler that opens the text editing dialog by setting the shared flag to true, then
 * logs the event.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log
import androidx.compose.runtime.MutableState

internal class EditorFrameDoubleClick(
    private val showTextEditingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTextEditingDialog.value = true
        Log.d("CoreEntity", "Double Click Here")
    }
}
