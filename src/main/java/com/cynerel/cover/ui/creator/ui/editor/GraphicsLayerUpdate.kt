/*
 * Applies the editor's scale equally to both axes and its vertical offset to a graphics layer,
 * reading both from Compose state on each call.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerUpdate(private val editorScale: State<Float>, private val offsetY: State<Float>)
    : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        Log.d("EditorFrame", "GraphicsLayer>> editorScale:${editorScale.value}, offsetY:${offsetY.value}")
        graphicsLayer.scaleX = editorScale.value
        graphicsLayer.scaleY = editorScale.value
        // Negative offsets move the content upward.
        graphicsLayer.translationY = offsetY.value
    }
}
