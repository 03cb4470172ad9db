/*
 * Measures and places the three content slots of the editor frame: mask images, one background and
 * the entity layers. Every child is measured with the incoming constraints, and the layout always
 * takes the maximum width and height. Masks go to fractional origins parsed from their image frame
 * strings, the background is centred, and each entity is centred on a fractional point from the
 * shared positions state. The controller gets the frame size before any measuring, and each
 * entity's size as that entity is placed.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage
import com.cynerel.cover.ui.creator.models.Position
import com.cynerel.cover.utils.extractPairsFromString

class EditorLayoutMeasurePolicy(
    private val controller: EditorController,
    private val maskImages: List<ReplaceImage>,
    private val positions: MutableState<MutableState<List<Position>>>,
): MultiContentMeasurePolicy{

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // The slots are read by position, so content must be supplied in the order masks,
        // background, entities.
        val maskMeasurables = measurables[0]
        // Only the first background child is used, and an empty background slot makes first()
        // throw.
        val bgMeasurables = measurables[1]
        val entityMeasurables = measurables[2]
        // Update Frame Size
        controller.updateFrameSize(constraints.maxWidth, constraints.maxHeight)
        // Measure Mask Placeables
        val maskPlaceables = maskMeasurables.map {
            it.measure(constraints)
        }
        // Measure BG Placeables
        val bgPlaceable = bgMeasurables.first().measure(constraints)
        // Measure Entity Placeables
        val entityPlaceables = entityMeasurables.map {
            it.measure(constraints)
        }
        Log.d(TAG,"placeable - width: ${constraints.maxWidth}, height: ${constraints.maxHeight}")
        return layout(
            constraints.maxWidth,
            constraints.maxHeight
        ) {
            // The background is centred: in a 1080 px wide frame with an 800 px background, x is
            // 540 - 400 = 140.
            val bgXPosition = (constraints.maxWidth * 0.5).toInt()
            val bgYPosition = (constraints.maxHeight * 0.5).toInt()
            val bgFinalXPosition = bgXPosition - (bgPlaceable.width / 2)
            val bgFinalYPosition = bgYPosition - (bgPlaceable.height / 2)
            // Set Position of Mask
            maskPlaceables.forEachIndexed { maskIndex, maskPlaceable ->
                val pairs = extractPairsFromString(maskImages[maskIndex].imageFrame)
                // Only the first parsed pair is used, as the mask's top-left corner in fractions
                // of the frame; with a 1000 px wide frame and a first value of 0.25, x is 250.
                val placeAt = pairs[0]
                val x = (constraints.maxWidth * placeAt.first).toInt()
                val y = (constraints.maxHeight * placeAt.second).toInt()
                maskPlaceable.place(x,y)
            }
            // Set Position of Bg
            bgPlaceable.place(bgFinalXPosition,bgFinalYPosition)
            // Set Position of Entity Placeables
            entityPlaceables.forEachIndexed {index, placeable ->
                // Calculate Position
                val entityXPosition = (constraints.maxWidth * positions.value.value[index].x ).toInt() - (placeable.width / 2)
                // Positions are fractions of the frame and mark the entity's centre; x 0.5 in a
                // 1000 px frame with a 200 px entity gives 500 - 100 = 400. The positions list
                // must have an entry for each entity index.
                val entityYPosition = (constraints.maxHeight * positions.value.value[index].y ).toInt() - (placeable.height / 2)
                // Update Size
                controller.updatePlaceableSize(placeable.width, placeable.height)
                // Set Position
                placeable.place(entityXPosition, entityYPosition)
                Log.d("EditorLayout","placeable (${placeable.width},${placeable.height}) >> Pos: ($entityXPosition, $entityYPosition) , posData: ${positions.value.value[index]}")
            }
        }
    }
}
