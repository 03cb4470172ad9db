/*
 * Wraps an entity composable with four corner toggles and a border, then hands all three to Layout
 * as separate contents for EntityContainerMeasurePolicy to place. The toggles call into the shared
 * EditorController to delete, duplicate or resize the entity. The policy picks toggles by index,
 * so the order they are emitted in decides which corner each one lands on.
 */
package com.cynerel.cover.ui.creator.ui.components

import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.ui.editor.EditorController

/**
 * A container composable that allows any [entity] to be scaled, deleted, and duplicated.
 * Pass in a reference to the given [EditorController] to allow the [entity] to be updated.
 */
@Composable
fun EntityContainer(
    isSelected: Boolean,
    controller: EditorController,
    entity: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Emitted first, so the measure policy places this toggle in the top-left corner.
    val closeToggle = @Composable {
        Toggle(
            icon = painterResource(id = R.drawable.close),
            modifier = Modifier.simpleClickable(
                onClick = {
                    controller.deleteSelectedEntity()
                }
            )
        )
    }

    // Emitted second, so this toggle lands in the top-right corner.
    val copyToggle = @Composable {
        Toggle(
            icon = painterResource(id = R.drawable.copy),
            modifier = Modifier.simpleClickable(
                onClick = {
                    controller.duplicateEntity()
                }
            )
        )
    }

    val rotateToggle = @Composable {
        Toggle(
            icon = painterResource(id = R.drawable.rotate),
            modifier = Modifier
        )
    }

    // Emitted fourth, so this toggle sits bottom right. Each drag event's raw Offset delta in
    // pixels goes straight to onSizeChange, so a drag step of (10, -5) reports that delta rather
    // than a new size.
    val scaleToggle = @Composable {
        Toggle(
            icon = painterResource(id = R.drawable.resize),
            modifier = Modifier.pointerInput(Unit) {
                detectDragGestures(
                    onDrag = { change, dragAmount ->
                        Log.e("EntityContainer", "DragAmount: $dragAmount ||| calculate: $change")
                        controller.onSizeChange(dragAmount)
                    }
                )
            }
        )
    }

    val border = @Composable {
        Box(
            Modifier
                .border(
                    width = 2.dp,
                    color = when {
                        // An unselected border stays in the layout and only turns transparent, so
                        // the container's size does not change.
                        isSelected -> Color.White
                        else -> Color.Transparent
                    },
                    shape = RoundedCornerShape(1.dp),
                )
                .fillMaxSize()
        )
    }

    val toggles = @Composable {
        when {
            isSelected -> {
                closeToggle()
                copyToggle()
                rotateToggle()
                scaleToggle()
            }
            else -> repeat(4) {
                Spacer(modifier = Modifier.size(ToggleSize))
            }
        }
    }

    // Content order matters, because the policy destructures the contents as entity, toggles,
    // border. With a 100x60 entity and 24-pixel toggles, the container measures 148x108.
    Layout(
        contents = listOf(entity, toggles, border),
        modifier = modifier,
        measurePolicy = EntityContainerMeasurePolicy
    )
}
