/*
 * Draws a full-width title bar with a back chevron on the left, a rounded outlined button labelled
 * with the cover_creator string in the middle, and a save icon on the right. The caller supplies
 * two callbacks: the chevron runs onBackAction, while both the middle button and the save icon run
 * onSaveAction. The bar sets no background of its own, so any colour must come from the caller's
 * modifier, as the preview does with Purple50.
 */
package com.cynerel.cover.ui.creator.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.ui.theme.Purple50

@Composable
fun TitleBar(
    onBackAction: () -> Unit,
    onSaveAction: () -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // The caller's modifier comes first in the chain, so a background it sets also covers the 8 dp
    // and 10 dp padding added after it. SpaceBetween with three children pins the chevron and the
    // save icon to the edges and puts the button between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The white tint recolours the drawable whatever its own colours are, and the size is
        // fixed at 34 dp inside 4 dp padding.
        Image(
            painter = painterResource(id = R.drawable.ic_baseline_chevron_left_24),
            contentDescription = "Back Button",
            modifier = Modifier
                .padding(4.dp)
                .size(34.dp)
                .simpleClickable {
                    onBackAction()
                },
            colorFilter = ColorFilter.tint(Color.White)
        )

        // The Purple50 fill matches the preview background, so the button stands out mainly
        // through its 2 dp white border. The 30 dp corner radius gives a pill shape at typical
        // button heights.
        OutlinedButton(
            onClick = { onSaveAction() },
            shape = RoundedCornerShape(30.dp),
            border = BorderStroke(2.dp, Color.White),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = Purple50,
                contentColor = Color.Black
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.cover_creator),
                )
            })

        // Unlike the chevron, this image has no size set, so it takes the drawable's intrinsic
        // size plus 4 dp padding.
        Image(
            painter = painterResource(id = R.drawable.save),
            contentDescription = "Save Image",
            modifier = Modifier
                .padding(4.dp)
                .simpleClickable {
                    onSaveAction()
                },
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

@Preview
@Composable
fun PreviewTitleBar() {
    // Empty callbacks let the preview render without any actions wired up, and the background
    // shows the white icons against the same colour as the button fill.
    TitleBar(onBackAction = { }, onSaveAction = { }, modifier = Modifier.background(Purple50))
}
