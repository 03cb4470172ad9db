/*
 * Flips the tool section between expanded and collapsed, setting the editor's scale, vertical
 * offset and tool height together so they match the flag. The work runs in a coroutine on the
 * given scope, so the states may change only after invoke returns.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToolSectionToggle(
    private val scope: CoroutineScope,
    private val editorController: EditorController,
    private val isToolSectionExpanded: MutableState<Boolean>,
    private val editorScaleState: MutableState<Float>,
    private val offsetYState: MutableState<Float>,
    private val toolHeightState: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Logs bracket the change with the states before and after the flip.
            Log.e("EditorFrame", "----------------------------------------------------------------")
            Log.e(
                "EditorFrame",
                "First>>  toolSectionState: ${isToolSectionExpanded.value}, editorScaleState: ${editorScaleState.value}"
            )
            // Collapse restores the editor to full size; expand shrinks and lifts it to make room for the tools
            if (isToolSectionExpanded.value) {
                editorScaleState.value = 1.0f
                offsetYState.value = 0.0f
                toolHeightState.value = 30.0f
                isToolSectionExpanded.value = false
            } else {
                // The expanded scale is the controller's ratio read at toggle time, so later ratio
                // changes are not applied until the next expand.
                editorScaleState.value = editorController.scaleRatioValue.value
                offsetYState.value = -250.0f
                toolHeightState.value = 200.0f
                isToolSectionExpanded.value = true
            }
            Log.e(
                "EditorFrame",
                "Second>>  toolSectionState: ${isToolSectionExpanded.value}, editorScaleState: ${editorScaleState.value}"
            )
        }
    }
}
