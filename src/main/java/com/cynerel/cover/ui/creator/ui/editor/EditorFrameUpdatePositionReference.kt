/*
 * Adapts the controller's updateEntityPosition into a plain two-float callback for the position
 * listener.
 */
package com.cynerel.cover.ui.creator.ui.editor

internal fun EditorFrameUpdatePositionReference(
    receiver: EditorController,
): (Float, Float) -> Unit = receiver::updateEntityPosition
