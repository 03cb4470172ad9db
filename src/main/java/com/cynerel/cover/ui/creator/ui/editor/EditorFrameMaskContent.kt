/*
 * Returns a per-index composable that renders the mask image at that index through MaskContainer
 * with the shared controller. The list is read at call time through both state layers, and an
 * index past its end throws.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage
import com.cynerel.cover.ui.creator.ui.components.MaskContainer

internal fun EditorFrameMaskContent(
    controller: EditorController,
    maskImages: MutableState<MutableState<List<ReplaceImage>>>,
): @Composable (Int) -> Unit = { index ->
    val mask = maskImages.value.value[index]
    MaskContainer(
        mask,
        controller = controller
    )
}
