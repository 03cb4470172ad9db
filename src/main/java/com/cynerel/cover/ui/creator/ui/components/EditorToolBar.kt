/*
 * Builds a one-row header for an editor screen: a close icon at the start, the title in the middle
 * and a check icon at the end. The screen supplies two callbacks, and tapping either icon calls
 * the matching one, so this row holds no state of its own.
 */
package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynerel.cover.R

@Composable
fun EditorToolBar(
    title: String,
    onDismissAction: () -> Unit,
    onAcceptAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so anything it sets wraps the 16 dp horizontal and 12 dp
    // vertical padding. SpaceBetween pushes the two icons to the edges and leaves the title
    // between them.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_baseline_close_24),
            contentDescription = "Close Button",
            modifier = Modifier
                .simpleClickable {
                    onDismissAction()
                }
        )
        // The text color and size are fixed here rather than taken from a theme.
        Text(
            text = title,
            color = Color.Black,
            fontSize = 16.sp
        )
        // This icon calls the accept callback, while the first icon calls the dismiss callback.
        Image(
            painter = painterResource(R.drawable.ic_baseline_check_24),
            contentDescription = "Done Button",
            modifier = Modifier.simpleClickable {
                onAcceptAction()
            }
        )
    }
}
