package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

/**
 * This [MultiContentMeasurePolicy] is used for laying out an [entity] (first content),
 * along with its associated [toggles] (second content), and lastly its [border].
 *
 * The [toggles] are placed at the four corners around the [entity], and the [border]
 * is drawn between the centers of the toggles.
 */
internal object EntityContainerMeasurePolicy : MultiContentMeasurePolicy {
    /**
     * The result is the entity plus one toggle on each side. For example, a 100x50 entity with
     * 24px toggles gives 148x98.
     */
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        val (entities, toggles, borders) = measurables

        // Measure everything

        require(entities.size == 1) { "Entity should only emit one composable" }
        val entity = entities.first().measure(constraints)

        // Only the first toggle's size is used below, so all toggles are assumed to be the same
        // size.
        val measuredToggles = toggles.map { measurable -> measurable.measure(constraints) }
        // The border is one toggle larger than the entity and offset by half a toggle. With the
        // example sizes it is 124 wide at x=12, so its edges meet the toggle centers at 12 and
        // 136.
        val border = borders.first().measure(
            Constraints.fixed(
                width = entity.width + measuredToggles[0].width,
                height = entity.height + measuredToggles[0].height
            )
        )

        // Determine overall length of this composable.
        val width = entity.width + measuredToggles[0].width * 2
        val height = entity.height + measuredToggles[0].height * 2

        // The border is placed first so it draws beneath the entity and the toggles.
        return layout(width = width, height = height) {
            val topLeft = measuredToggles[0]
            val topRight = measuredToggles[1]
            val bottomLeft = measuredToggles[2]
            val bottomRight = measuredToggles[3]

            // Put the border in its position
            border.place(
                x = topLeft.width / 2,
                y = topLeft.height / 2
            )

            // Place the top left position
            topLeft.place(x = 0, y = 0)

            // Put the entity in the middle
            entity.place(
                x = topLeft.width,
                y = topLeft.height
            )

            // Place the top right position
            topRight.place(
                x = topLeft.width + entity.width,
                y = 0
            )

            // Place the bottom left position
            bottomLeft.place(
                x = 0,
                y = topLeft.height + entity.height
            )

            // Place the bottom right position
            bottomRight.place(
                x = topLeft.width + entity.width,
                y = topLeft.height + entity.height
            )
        }
    }
}
