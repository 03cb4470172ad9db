/*
 * Assembles the editor screen body and its bottom sheet. EditorSectionContent returns the
 * scaffold's content lambda, which stacks an optional preview dialog, the editor frame drawn with
 * a scale and vertical offset, and a bottom-aligned tools panel whose height comes from
 * toolHeight. The read-only State values drive drawing, while the MutableState holders go to
 * CapturedBitmapHandler and ToolSectionToggle, which write them from callbacks and so trigger
 * recomposition. EditorSheetContent fills the bottom sheet with the editor for the selected
 * entity, and closing it releases the entity and resets the tools panel to expanded at a height of
 * 200.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cynerel.cover.ui.creator.models.element.ElementType
import com.cynerel.cover.ui.creator.ui.components.EditorToolBar
import com.cynerel.cover.ui.creator.ui.tools.sticker.StickerEditorSection
import com.cynerel.cover.ui.creator.ui.tools.text.TextEditorSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cynerel.cover.R
import com.cynerel.cover.data.model.EditorPaddingLevel
import com.cynerel.cover.ui.creator.ui.components.NoRippleInteractionSource
import com.cynerel.cover.ui.creator.ui.theme.Gray10
import com.cynerel.cover.ui.creator.ui.theme.Purple50
import com.cynerel.cover.ui.creator.ui.tools.ToolsSection

/**
 * Bottom sheet body for the entity being edited; on close it writes the shared panel flags so the
 * tools panel reopens expanded.
 */
class EditorSheetContent(
    private val controller: EditorController,
    private val scope: CoroutineScope,

    private val isToolSectionExpanded: MutableState<Boolean>,
    private val toolHeightState: MutableState<Float>
) {
    /**
     * Declared on ColumnScope, so it can only be called from inside a column's content.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading the state's value here subscribes this composition, so selecting another
            // entity type recomposes the toolbar and the editor.
            val selectedEntityType = controller.selectedEntityType.value
            // Image entities are titled Sticker; every other type, including an invalid one, is
            // titled Text.
            EditorToolBar(
                title = if (selectedEntityType == ElementType.Image) "Sticker" else "Text",
                onDismissAction = {
                    scope.launch {
                        // Dismiss does this in a coroutine on scope, while accept does the same
                        // three steps synchronously; either way the entity is released before the
                        // panel is expanded to 200.
                        controller.releaseEntity()
                        isToolSectionExpanded.value = true
                        toolHeightState.value = 200f
                    }
                },
                onAcceptAction = {
                    controller.releaseEntity()
                    isToolSectionExpanded.value = true
                    toolHeightState.value = 200f
                }
            )
            // An unknown type only logs an error, leaving the sheet with the toolbar alone.
            when (selectedEntityType) {
                ElementType.Text -> TextEditorSection(controller)
                ElementType.Image -> StickerEditorSection(controller)
                else -> Log.e("EditorFrame", "Invalid Element Type")
            }
        }
    }
}

// Scaffold content of the editor: optional preview, the scaled editor frame and the collapsible tools panel.
@OptIn(ExperimentalMaterialApi::class)
internal fun EditorSectionContent(
    editorController: EditorController,
    modifier: Modifier = Modifier,
    editorScale: State<Float>,
    offsetY: State<Float>,
    editorPaddingLevel: MutableState<MutableState<EditorPaddingLevel>>,
    toolHeight: State<Float>,
    isToolSectionExpanded: MutableState<Boolean>,
    scope: CoroutineScope,
    editorScaleState: MutableState<Float>,
    offsetYState: MutableState<Float>,
    toolHeightState: MutableState<Float>,
    sheetState: BottomSheetState,
) : @Composable (PaddingValues) -> Unit = {
    val bitmapImageState = remember { mutableStateOf<ByteArray?>(null) }
    var bitmapImage by bitmapImageState
    val showPreviewState = remember { mutableStateOf(false) }
    var showPreview by showPreviewState
    bitmapImage?.let { data ->
        Log.d("EditorFrame", "BitmapImage Bitmap Id:${data.size}")
        // Shown only while bitmapImage is non-null. onClose clears both states, so the preview
        // leaves composition. bitmapImage isn't saved, so recreation clears it, and
        // showPreview resets to false.
        PreviewScreen(
            imageBytes = data,
            previewType = editorController.previewType.value,
            isShowingDialog = showPreview,
            onDoneAction = { showPreview = false; bitmapImage = null }
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Each captured image replaces the stored bytes and then shows the preview.
        EditorFrame(
            modifier = modifier
                .background(Gray10)
                .padding(editorPaddingLevel.value.value.paddingValues)
                .fillMaxSize()
                .graphicsLayer {
                    // graphicsLayer scales and shifts the frame only when drawing, so it is still
                    // measured and laid out at full size; scaling is about the centre by default.
                    scaleX = editorScale.value; scaleY = editorScale.value
                    translationY = offsetY.value
                },
            controller = editorController,
            onSaveImage = remember(showPreviewState, bitmapImageState) {
                // Keyed on the two state holders, so the same handler instance survives
                // recompositions while those holders stay the same.
                CapturedBitmapHandler(showPreviewState, bitmapImageState)
            }
        )
        
        // Column height follows toolHeight in dp, and Bottom arrangement keeps the arrow and tools
        // pinned to the panel's bottom edge as it grows or shrinks.
        Column(
            modifier = Modifier.fillMaxWidth().height(toolHeight.value.dp).background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Down arrow while expanded, up arrow while collapsed, read from isToolSectionExpanded
            // so the icon recomposes when the flag flips.
            Image(
                painterResource(
                    if (isToolSectionExpanded.value) R.drawable.baseline_keyboard_arrow_down_24
                    else R.drawable.baseline_keyboard_arrow_up_24
                ),
                "Expand and Collapse",
                Modifier.size(28.dp).clickable(
                    interactionSource = NoRippleInteractionSource(),
                    indication = null,
                    onClick = remember(scope, editorController, isToolSectionExpanded) {
                        // The toggle is remembered and rebuilt only when scope, controller or the
                        // expanded flag holder changes; it also receives the scale, offset and
                        // height holders to write.
                        ToolSectionToggle(scope, editorController, isToolSectionExpanded,
                            editorScaleState, offsetYState, toolHeightState)
                    }
                ),
                colorFilter = ColorFilter.tint(color = Purple50)
            )
            ToolsSection(
                controller = editorController,
                onEditorDoneAction = {
                    scope.launch {
                        // Toggles the bottom sheet: collapsed expands it and any other value
                        // collapses it; both are suspending animations, hence the launch.
                        if (sheetState.currentValue == BottomSheetValue.Collapsed) sheetState.expand()
                        else sheetState.collapse()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
