/*
 * Single-click handler bound to one entity index; it asks the controller to select that entity,
 * then logs the click.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log

internal class EditorFrameSingleClick(
    private val controller: EditorController,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        controller.selectEntity(index)
        Log.d("CoreEntity", "Single Click Here")
    }
}
