/*
 * Draws a row of four share targets, each an icon above a small gray label, and reports taps as
 * ShareAction values. SharingSection gives each ShareItem a fixed drawable and title, and wraps
 * the caller's single callback so each item passes its own ShareAction. ShareItem makes its whole
 * icon-and-label column respond to taps, with no pressed-state visual. Two previews show one item
 * and the full row on a white background.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.ui.components.NoRippleInteractionSource
import com.cynerel.cover.ui.creator.ui.theme.Gray40

@Composable
fun SharingSection(
    modifier: Modifier = Modifier,
    onClickAction: (ShareAction) -> Unit
) {
    // SpaceEvenly leaves equal gaps before, between and after the four items. Top alignment keeps
    // the icons level even if the labels differ in height.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Each lambda captures a different ShareAction, so one caller callback can tell which of
        // the four targets was tapped.
        ShareItem(
            image = painterResource(id = R.drawable.save_cover),
            title = "Save",
            onClickAction = { onClickAction(ShareAction.Save) }
        )
        ShareItem(
            image = painterResource(id = R.drawable.whatsapp),
            title = "Whatsapp",
            onClickAction = { onClickAction(ShareAction.Whatsapp) }
        )
        ShareItem(
            image = painterResource(id = R.drawable.facebook),
            title = "Facebook",
            onClickAction = { onClickAction(ShareAction.Facebook) }
        )
        ShareItem(
            image = painterResource(id = R.drawable.instagram),
            title = "Instagram",
            onClickAction = { onClickAction(ShareAction.Instagram) }
        )
    }
}

/**
 * Shows one tappable share target and forwards a tap to onClickAction with no arguments; the
 * caller decides what the tap means.
 */
@Composable
fun ShareItem(
    modifier: Modifier = Modifier,
    image:Painter,
    title:String,
    onClickAction: () -> Unit
) {
    val source: MutableInteractionSource = NoRippleInteractionSource()
    // Padding comes before clickable, so the tap area is the column's content only, without the
    // 4dp and 12dp margins. indication = null means a press shows no visual feedback.
    Column(
        modifier = modifier
            .padding(horizontal = 4.dp, vertical = 12.dp)
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = { onClickAction() }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = image,
            contentDescription = "Share Item",
            modifier = modifier.size(60.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 2.dp, vertical = 4.dp),
            color = Gray40,
            fontSize = 11.sp
        )
    }
}

@Composable
@Preview
fun PreviewShareItem() {
    // wrapContentSize shrinks the preview to the single item's own size.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(
                Color.White
            ),
        contentAlignment = Alignment.TopStart
    ) {
        ShareItem(
            image = painterResource(id = R.drawable.instagram),
            title = "Instagram",
            onClickAction = {}
        )
    }
}

@Composable
@Preview
fun PreviewSharingSection() {
    // A fixed 300dp width gives SpaceEvenly room to spread the four items, as a real screen width
    // would.
    Box(
        modifier = Modifier
            .width(300.dp)
            .background(
                Color.White
            ),
        contentAlignment = Alignment.TopStart
    ) {
        SharingSection(onClickAction = {})
    }
}
