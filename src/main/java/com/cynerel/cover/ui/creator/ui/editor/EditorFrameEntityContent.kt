/*
 * Returns a per-index composable that draws one editor element through CoreEntity, sized to its
 * content, rotated by its matching angle and wired to click handlers. A single click selects the
 * entity in the controller, and a double click raises the text editing dialog flag. The element is
 * looked up as elements.value.value[index], so the index must lie within the current list.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.cynerel.cover.ui.creator.models.element.Element
import com.cynerel.cover.ui.creator.ui.components.CoreEntity
import com.cynerel.cover.ui.creator.ui.components.clickHandler

internal fun EditorFrameEntityContent(
    controller: EditorController,
    angles: MutableState<MutableState<List<Float>>>,
    elements: MutableState<MutableState<List<Element>>>,
    showTextEditingDialog: MutableState<Boolean>
): @Composable (Int) -> Unit = { index ->
    val entity = elements.value.value[index]
    CoreEntity(
        index = index,
        element = entity,
        controller = controller,
        modifier = Modifier
            .wrapContentSize()
            .graphicsLayer(remember(angles, index, elements) {
                // Keyed on the outer state objects and the index, and the block reads the lists
                // each time it runs, so new angles still apply without rebuilding it.
                EditorFrameGraphicsLayerBlock(index, angles, elements)
            })
            .clickHandler(
                onClick = EditorFrameSingleClick(controller, index),
                onDoubleClick = remember(showTextEditingDialog) {
                    // Remembered per dialog flag, so one handler instance is reused across
                    // recompositions, while the single-click handler is created anew each time.
                    EditorFrameDoubleClick(showTextEditingDialog)
                }
            )
    )
}
