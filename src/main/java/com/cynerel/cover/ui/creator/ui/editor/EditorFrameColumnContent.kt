/*
 * Builds a composable lambda that lays out the editor canvas in a top-start column with a Gray10
 * background. At each composition it reads the current element and mask lists through both state
 * layers and passes their sizes, plus per-index content lambdas, to EditorLayout. It also attaches
 * a position listener that forwards coordinates to the controller's updateEntityPosition. Mask
 * slots render through EditorFrameMaskContent and entity slots through EditorFrameEntityContent.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage
import com.cynerel.cover.ui.creator.models.element.Element
import com.cynerel.cover.ui.creator.ui.theme.Gray10
import androidx.compose.foundation.background

internal fun EditorFrameColumnContent(
    controller: EditorController,
    maskImages: MutableState<MutableState<List<ReplaceImage>>>,
    elements: MutableState<MutableState<List<Element>>>,
    angles: MutableState<MutableState<List<Float>>>,
    showTextEditingDialog: MutableState<Boolean>
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(Gray10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The counts passed here come from the same lists that the index lambdas read, so the
        // sizes and list contents must stay in step for index lookups to succeed.
        EditorLayout(
            Modifier.positionListener(
                controller,
                EditorFrameUpdatePositionReference(controller)
            ),
            elements.value.value.size,
            maskImages.value.value,
            maskImages.value.value.size,
            EditorFrameMaskContent(controller, maskImages),
            EditorFrameEntityContent(
                controller = controller,
                angles = angles,
                elements = elements,
                showTextEditingDialog = showTextEditingDialog
            ),
            controller
        )
    }
}
