/*
 * Passes drag deltas from a Compose pointer gesture to a position callback, only while the
 * controller has an entity selected, and logs the pointer position.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class PositionChangeListener(
    private val controller: EditorController,
    private val position: (Float, Float) -> Unit
) {
    operator fun invoke(pointerInputChange: PointerInputChange, dragAmount: Offset) {
        // A selected id of -1 means nothing is selected, so the drag is ignored.
        if (controller.selectedEntityId.value != -1) {
            Log.d("TextEntity", "Position- Change:(${pointerInputChange.position.x},${pointerInputChange.position.y})")
            Log.d("TextEntity", "Position- Change:(${pointerInputChange.position.x.coerceIn(-0.9999f, 0.9999f)},${pointerInputChange.position.y.coerceIn(-0.9999f, 0.9999f)})")
            // Sends the per-event delta, not the absolute pointer position.
            position(dragAmount.x, dragAmount.y)
        }
    }
}
