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

class EditorSectionContent(
    private val controller: EditorController,
    private val scope: CoroutineScope,

    private val isToolSectionExpanded: MutableState<Boolean>,
    private val toolHeightState: MutableState<Float>
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading the state here recomposes the panel when the selection changes.
            val selectedEntityType = controller.selectedEntityType.value
            // Any type other than Image is labelled "Text".
            EditorToolBar(
                toolName = if (selectedEntityType == ElementType.Image) "Sticker" else "Text",
                onCloseClick = {
                    scope.launch {
                        // Close runs in the coroutine scope and save runs directly. Both release
                        // the entity and reset the panel to expanded at height 200.
                        controller.releaseEntity()
                        isToolSectionExpanded.value = true
                        toolHeightState.value = 200f
                    }
                },
                onSaveClick = {
                    controller.releaseEntity()
                    isToolSectionExpanded.value = true
                    toolHeightState.value = 200f
                }
            )
            // Other types show no section and are only logged.
            when (selectedEntityType) {
                ElementType.Text -> TextEditorSection(controller)
                ElementType.Image -> StickerEditorSection(controller)
                else -> Log.e("EditorFrame", "Invalid Element Type")
            }
        }
    }
}
