/*
 * Graphics layer block that rotates one editor entity about the Z axis by its entry in the shared
 * angle list, logging angles, index and element count on each run. It reads both state layers at
 * call time, so replaced lists take effect without recreating it.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.cynerel.cover.ui.creator.models.element.Element

internal class EditorFrameGraphicsLayerBlock(
    private val index: Int,
    private val angles: MutableState<MutableState<List<Float>>>,
    private val elements: MutableState<MutableState<List<Element>>>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        Log.d(
            "EditorFrame",
            "GraphicsLayer: AngleValues${angles.value.value}, Index: $index, elements: ${elements.value.value.size}"
        )
        // Rotate only when an angle exists for this entity
        if (angles.value.value.isNotEmpty() && angles.value.value.size > index) {
            // With angles [0, 45], index 1 rotates by 45 degrees, while index 2 keeps the layer's
            // default rotation.
            graphicsLayer.rotationZ = angles.value.value[index]
        }
    }
}
