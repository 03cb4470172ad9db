package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynerel.cover.ui.creator.models.element.Element
import com.cynerel.cover.ui.creator.models.element.ElementType
import com.cynerel.cover.ui.creator.ui.editor.EditorController

/**
 * Represents an entity, which can be text or image.
 *
 * @param index of the entity.
 * @param element Underlying model used to store entity's data.
 * @param controller Provides callbacks that allows user to change an entity's data.
 * @param modifier modifier applied to the entity's container.
 */

@Composable
fun CoreEntity(
    index: Int,
    element: Element,
    controller: EditorController,
    modifier: Modifier
) {
    // Selection is keyed by list position, so reordering or removing elements moves the highlight
    // to whichever element now holds this index. Reading the value here recomposes the entity when
    // selection changes.
    val isSelected = controller.selectedEntityId.value == index

    // Both lambdas are created, but only the one chosen below is passed to the container and
    // composed.
    val imageEntity = @Composable {
        ImageEntity(
            index = index,
            imageElement = element,
            controller = controller
        )
    }

    val textEntity = @Composable {
        TextEntity(
            index = index,
            textElement = element
        )
    }

    EntityContainer(
        modifier = modifier,
        isSelected = isSelected,
        controller = controller,
        entity = when (element.type) {
            // The when has no else branch, so a new ElementType fails to compile until it is
            // mapped here.
            ElementType.Text -> textEntity
            ElementType.Image -> imageEntity
        }
    )
}

private const val TAG = "TextEntity"

private val padding = 15.dp

@Preview
@Composable
fun TextEntityPreview() {
    Text(
        text = "Double tap to edit",
        color = Color.Red,
        fontSize = 50.sp,
        style = LocalTextStyle.current.merge(
            TextStyle(
                color = Color.Red,
                fontWeight = FontWeight(810)
            )
        ),
    )
}
