/*
 * Builds the creator's bottom tool area: a panel above a white bottom navigation bar with Shape,
 * Sticker and +Text entries. One saveable `selected` id chooses which panel is shown, and the
 * bar's clicks change that id. Picks made in the shape and sticker panels, and taps on +Text, go
 * straight to the shared EditorController, which creates the new image or text entity. Tool draws
 * a single fixed-size tool cell with a tinted icon and label, and reports the tool's id through a
 * callback.
 */
package com.cynerel.cover.ui.creator.ui.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.CreatorViewModel
import com.cynerel.cover.ui.creator.models.tools.ToolEntity
import com.cynerel.cover.ui.creator.ui.components.NoRippleInteractionSource
import com.cynerel.cover.ui.creator.ui.editor.EditorController
import com.cynerel.cover.ui.creator.ui.theme.Gray20
import com.cynerel.cover.ui.creator.ui.theme.Purple50
import com.cynerel.cover.ui.creator.ui.tools.shape.ShapeSection
import com.cynerel.cover.ui.creator.ui.tools.sticker.StickerSection

/**
 * Only Tool uses these two sizes, so every Tool cell is an 80 by 56 dp box whatever its title.
 */
private val ToolItemWidth = 80.dp

private val ToolItemHeight = 56.dp

/**
 * Keeps the chosen tool id in saveable state and switches the upper panel on it. The +Text entry
 * never becomes the selection; it acts at once and leaves the shape panel showing.
 */
@Composable
fun ToolsSection(
    controller: EditorController,
    onEditorDoneAction: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreatorViewModel = hiltViewModel(),
) {
    // Tool ids: 0 = shape, 1 = sticker, 2 = text
    var selected by rememberSaveable {
        // Starts on the shape panel. The code here only ever sets 0 or 1, because +Text resets to
        // 0 rather than storing 2.
        mutableStateOf(0)
    }
    // These ids must stay in step with the `when` branches and the id checks in onClick and icon
    // below; reordering the list does not change which panel an entry opens.
    val tools by rememberSaveable {
        mutableStateOf(
            listOf<ToolEntity>(
                ToolEntity(
                    id = 0,
                    title = "Shape",
                    icon = R.drawable.shapes,
                ),
                ToolEntity(
                    id = 1,
                    title = "Sticker",
                    icon = R.drawable.sticker,
                ),
                ToolEntity(
                    id = 2,
                    title = "+Text",
                    icon = R.drawable.text,
                )
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The panel sits above the bar in the Column, and `selected` is always 0 or 1 here, so one
        // of the two sections is always shown.
        when (selected) {

            0 -> {
                // A shape pick is sent straight to the controller as a new image entity, and the
                // shape panel stays open for further picks.
                ShapeSection(
                    onShapeSelected = controller::createNewImageEntity,
                )
            }

            1 -> {
                // A sticker pick adds the image entity and also switches the panel back to shapes,
                // so each sticker needs a fresh tap on the Sticker entry.
                StickerSection(
                    onStickerSelected = {
                        selected = 0
                        controller.createNewImageEntity(it)
                    }
                )
            }

            3 -> {}

        }
        BottomNavigation(
            backgroundColor = Color.White
        ) {
            // An entry is highlighted when its id equals `selected`, so Shape or Sticker is
            // highlighted and +Text never is.
            tools.forEach { item ->
                BottomNavigationItem(
                    selected = selected == item.id,
                    onClick = {
                        if (item.id == 2) {//Text
                            // The caller's done action runs before the new text entity is created,
                            // and the panel then returns to shapes.
                            onEditorDoneAction()
                            controller.createNewTextEntity()
                            selected = 0
                        } else {
                            selected = item.id
                        }
                    },
                    icon = {
                        if (item.id == 1) {//Sticker
                            // The sticker icon gets a 26 dp height with no padding, while the
                            // others get 28 dp plus 4 dp top and bottom padding, about 36 dp in
                            // all.
                            Image(
                                painterResource(id = item.icon),
                                contentDescription = "",
                                Modifier.height(26.dp)
                            )
                        } else {
                            Image(
                                painterResource(id = item.icon),
                                contentDescription = "",
                                Modifier.padding(
                                    0.dp,
                                    4.dp,
                                    0.dp,
                                    4.dp
                                ).height(28.dp)
                            )
                        }

                    },
                    label = {
                        Text(text = item.title)

                    },
                    selectedContentColor = Purple50,
                    unselectedContentColor = Gray20,

                    )
            }
        }
    }
}

/**
 * Draws one tool cell whose icon tint and label colour follow isSelected, and passes the tool's
 * id, not the entity itself, to onItemClick.
 */
@Composable
fun Tool(
    isSelected: Boolean,
    toolEntity: ToolEntity,
    onItemClick: (Int) -> Unit,
) {


    Column(
        modifier = Modifier
            .clickable(
                interactionSource = NoRippleInteractionSource(),
                indication = null
            ) {
                onItemClick(toolEntity.id)
            }
            .width(ToolItemWidth)
            .height(ToolItemHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // One colour drives both the icon tint and the label, so the pair always changes together:
        // Purple50 when selected, light gray otherwise.
        val color = if (isSelected) Purple50 else Color.LightGray
        Image(
            painter = painterResource(id = toolEntity.icon),
            contentDescription = "Tool",
            modifier = Modifier
                .height(28.dp)
                .padding(4.dp)
                .clickable(
                    interactionSource = NoRippleInteractionSource(),
                    indication = null
                ) {
                    // The image, the label and the whole Column each have their own ripple-free
                    // click handler, and all of them call onItemClick with the same id, so a tap
                    // anywhere in the cell reports this tool.
                    onItemClick(toolEntity.id)
                },
            colorFilter = ColorFilter.tint(color)
        )

        Text(
            text = toolEntity.title,
            modifier = Modifier.clickable(
                interactionSource = NoRippleInteractionSource(),
                indication = null
            ) {
                onItemClick(toolEntity.id)
            },
            color = color,
            fontSize = 14.sp
        )
    }
}
