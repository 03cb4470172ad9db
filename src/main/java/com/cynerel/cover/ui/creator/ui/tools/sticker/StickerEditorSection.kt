/*
 * Shows sticker editing controls: a row of four tool buttons, and above it the one control panel
 * for the selected tool. Each panel passes its value straight to the EditorController, so this
 * composable keeps no editing values of its own. The only state it keeps is which tool is
 * selected.
 */
package com.cynerel.cover.ui.creator.ui.tools.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel

import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.CreatorViewModel
import com.cynerel.cover.ui.creator.models.tools.ToolEntity
import com.cynerel.cover.ui.creator.ui.editor.EditorController
import com.cynerel.cover.ui.creator.ui.tools.Tool
import com.cynerel.cover.ui.creator.ui.tools.common.RotateSection
import com.cynerel.cover.ui.creator.ui.tools.text.ColorSection
import com.cynerel.cover.ui.creator.ui.tools.text.ShadowSection

@Composable
fun StickerEditorSection(
    controller: EditorController,
    modifier: Modifier = Modifier,
    model: CreatorViewModel = hiltViewModel()
) {
    // Ids here must match the branches of the when below. The id also decides which button is
    // drawn as selected.
    val tools = listOf(
        ToolEntity(0, "Rotate", R.drawable.rotate_icon),
        ToolEntity(1, "Opacity", R.drawable.opacity_icon),
        ToolEntity(2, "Shadow", R.drawable.shadow_icon),
        ToolEntity(3, "Color", R.drawable.colours_icon)
    )

    // Starts on Rotate (id 0) and is kept across recreation, so the open panel comes back after a
    // configuration change.
    var selectedToolId by rememberSaveable { mutableStateOf(0) }
    val currentTools by rememberSaveable { mutableStateOf(tools) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // An id without a branch shows no panel, only the button row.
        when (selectedToolId) {
            0 -> RotateSection(onAngleChanged = {
                controller.updateEntityAngle(it)
            })
            1 -> OpacitySection(onOpacityChanged = {
                controller.updateEntityOpacity(it)
            })
            2 -> ShadowSection(onShadowChanged = {
                controller.updateTextShadow(it)
            })
            3 -> ColorSection(onColorChanged = {
                controller.updateColorLayer(it)
            })
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            // Tapping a tool stores the id it reports, which recomposes both the highlight and the
            // panel above. For example, tapping Shadow sets 2 and shows ShadowSection.
            items(currentTools) { tool ->

                Tool(
                    isSelected = selectedToolId == tool.id,
                    toolEntity = tool,
                    onItemClick = {
                        selectedToolId = it
                    }
                )

            }

        }

    }

}
