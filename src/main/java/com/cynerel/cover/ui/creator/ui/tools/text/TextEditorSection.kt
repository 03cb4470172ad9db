/*
 * Shows one editing panel for the selected text tool, with a horizontal row of tool buttons below
 * it. Both the selected tool and the tool list are held in saveable state. Tapping a button either
 * switches which panel the when block shows or, for id 0, asks the controller for a new text
 * entity. Each panel forwards the user's edits straight to EditorController, so this composable
 * keeps no copy of the text's style itself.
 */
package com.cynerel.cover.ui.creator.ui.tools.text

import android.util.Log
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

@Composable
fun TextEditorSection(
    controller: EditorController,
    modifier: Modifier = Modifier,
    model: CreatorViewModel = hiltViewModel()
) {
    // Ids are the link between the tool buttons and the when branches below, so they must stay
    // unique and match those branches.
    val toolEntities = listOf(
        ToolEntity(id = 0, title = "Add", icon = R.drawable.ic_baseline_add_24),
        ToolEntity(id = 1, title = "Fonts", icon = R.drawable.font),
        ToolEntity(id = 2, title = "Angle", icon = R.drawable.rotate_icon),
        ToolEntity(id = 3, title = "Stroke", icon = R.drawable.stroke),
        ToolEntity(id = 4, title = "Color", icon = R.drawable.colours_icon),
        ToolEntity(id = 5, title = "Shadow", icon = R.drawable.shadow_icon),
        ToolEntity(id = 6, title = "Align", icon = R.drawable.alignz)
    )
    // The initial value 1 opens the Fonts panel on first show. A saved selection survives
    // configuration changes, so the user returns to the same panel.
    var selectedToolId by rememberSaveable { mutableStateOf(1) }
    // Only the list from the first composition is kept. The toolEntities rebuilt on later
    // recompositions are ignored.
    val tools by rememberSaveable { mutableStateOf(toolEntities) }
    var textAlignment by rememberSaveable { mutableStateOf(-1) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each branch must match an id in toolEntities. An id with no branch shows no panel above the
        // row.
        when (selectedToolId) {
            1 -> {
                FontSection(
                    onFontSelected = { font ->
                        controller.updateTextFont(font)
                    }
                )
            }
            // Unlike the other panels, angle changes go through updateEntityAngle rather than a
            // text-specific controller call.
            2 -> RotateSection(onAngleChanged = { angle ->
                controller.updateEntityAngle(angle)
            })
            3 -> {
                StrokeSection(
                    onStrokeChanged = { stroke ->
                        controller.updateTextStroke(stroke)
                    }
                )
            }
            4 -> {
                ColorSection(
                    onColorChanged = { color ->
                        controller.updateColorLayer(color)
                    },
                )
            }
            5 -> {
                ShadowSection(
                    onShadowChanged = { shadow ->
                        controller.updateTextShadow(shadow)
                    }
                )
            }
            6 -> {
                AlignmentSection(
                    alignment = textAlignment,
                    onAlignmentChange = { align ->
                        controller.updateTextAlignment(align)
                    }
                )
            }
        }

        // The button row is laid out after the panel, so switching panels changes the height above
        // it but never its position in the column.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            items(tools) {
                // The second condition keeps the Add button from ever showing as selected. For
                // example, with selectedToolId 3 only Stroke is highlighted, and id 0 never is.
                Tool(
                    isSelected = selectedToolId == it.id && selectedToolId != 0,
                    toolEntity = it
                ) { id ->
                    if (id == 0) { // Add new text
                        // selectedToolId is left unchanged here, so whichever panel was open stays
                        // open for the new entity.
                        controller.createNewTextEntity()
                    } else {
                        // Writing this state triggers recomposition, which swaps the panel shown
                        // by the when block above.
                        selectedToolId = id
                    }
                    // Logs every tap, including taps on Add.
                    Log.d("TextEditorSection", "Tool Item Selected>> id: $id")
                }
            }
        }
    }
}
