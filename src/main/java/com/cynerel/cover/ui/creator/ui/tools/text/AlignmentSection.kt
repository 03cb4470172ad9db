/*
 * Renders a row of three round tappable buttons for text alignment, shown in the order center,
 * right, left. The composable keeps no state of its own. The caller passes the current code as an
 * Int and gets each tap back as the same code written as a String. The highlight therefore moves
 * only after the caller stores the new value and recomposes this composable.
 */
package com.cynerel.cover.ui.creator.ui.tools.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.ui.components.NoRippleInteractionSource
import com.cynerel.cover.ui.creator.ui.theme.Purple50

/**
 * Alignment picker. Codes: 0 = center, 1 = right, 2 = left; the selected one is tinted purple.
 */
@Composable
fun AlignmentSection(
    alignment: Int,
    onAlignmentChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceAround gives each 40 dp button equal space on both sides across the full width, and the
    // 28 dp vertical padding separates the row from neighbouring sections.
    Row(
        modifier = modifier
            .padding(vertical = 28.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // With indication = null no press effect is drawn. A tap reports "0" without checking
        // whether center is already selected, so tapping it again sends the same code again.
        Card(
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    interactionSource = NoRippleInteractionSource(),
                    indication = null,
                    onClick = { onAlignmentChange("0") }
                ),
            shape = RoundedCornerShape(30.dp),
            elevation = 4.dp
        ) {
            // An alignment outside 0..2 matches none of the three checks, so every icon stays dark
            // gray.
            Image(
                painter = painterResource(id = R.drawable.baseline_format_align_center_24),
                contentDescription = "Align Center",
                modifier = Modifier.padding(8.dp),
                colorFilter = ColorFilter.tint(if (alignment == 0) Purple50 else Color.DarkGray)
            )
        }

        // Right sits in the middle slot, so the order on screen differs from the code order. This
        // button sends code 1.
        Card(
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    interactionSource = NoRippleInteractionSource(),
                    indication = null,
                    onClick = { onAlignmentChange("1") }
                ),
            shape = RoundedCornerShape(30.dp),
            elevation = 4.dp
        ) {
            Image(
                painter = painterResource(id = R.drawable.baseline_format_align_right_24),
                contentDescription = "Align Right",
                modifier = Modifier.padding(8.dp),
                colorFilter = ColorFilter.tint(if (alignment == 1) Purple50 else Color.DarkGray)
            )
        }

        // Left comes last on screen and reports code 2, the highest code.
        Card(
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    interactionSource = NoRippleInteractionSource(),
                    indication = null,
                    onClick = { onAlignmentChange("2") }
                ),
            shape = RoundedCornerShape(30.dp),
            elevation = 4.dp
        ) {
            // The tint compares against the Int parameter, while the click above sends the String
            // "2". The caller must convert between the two forms for this highlight to follow the
            // tap.
            Image(
                painter = painterResource(id = R.drawable.baseline_format_align_left_24),
                contentDescription = "Align Left",
                modifier = Modifier.padding(8.dp),
                colorFilter = ColorFilter.tint(if (alignment == 2) Purple50 else Color.DarkGray)
            )
        }
    }
}
