/*
 * Shows a modal confirmation that a post was saved, with a title, a message, a divider line and an
 * "Ok" row. SavedDialog decides whether the dialog exists and hosts SavedDialogContent inside a
 * platform Dialog. The only action is the "Ok" tap, which calls onPositiveAction. The caller owns
 * the visibility flag, so the dialog stays up until the caller sets isShowingDialog to false,
 * typically inside onPositiveAction.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cynerel.cover.ui.creator.ui.components.NoRippleInteractionSource
import com.cynerel.cover.ui.creator.ui.theme.Gray10
import com.cynerel.cover.ui.creator.ui.theme.Gray20
import com.cynerel.cover.ui.creator.ui.theme.Purple50

/**
 * Composes nothing when isShowingDialog is false, so the dialog leaves the screen as soon as the
 * caller's state flips.
 */
@Composable
fun SavedDialog(
    isShowingDialog: Boolean,
    onPositiveAction: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
) {
    if (isShowingDialog) {
        // onDismissRequest does nothing, so a back press or an outside tap does not hide the
        // dialog by itself. usePlatformDefaultWidth = false lets the card's own width and padding
        // set the dialog width.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            ),
            content = {
                SavedDialogContent(onPositiveAction = { onPositiveAction() })
            }
        )
    }
}

/**
 * Holds only the visual body, so the preview can render it without opening a real Dialog window.
 */
@Composable
fun SavedDialogContent(
    onPositiveAction: () -> Unit,
) {
    // The 30dp horizontal padding is what keeps the full-width card away from the screen edges,
    // because the platform default width is turned off.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        shape = RoundedCornerShape(14.dp),
        backgroundColor = Gray10
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(top = 18.dp, bottom = 6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            )
            Text(
                text = "Post Saved!",
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
            )
            Text(
                text = "Your work has been saved.",
                color = Color.Black,
                fontSize = 14.sp
            )
            // The padding comes before height and background, so there is an 18dp gap above, then
            // a 1dp Gray20 line acting as the divider.
            Spacer(
                modifier = Modifier
                    .padding(top = 18.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Gray20)
            )
            // The full-width Box makes the whole bottom row tappable, not just the text, and
            // passing null for indication removes the ripple.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = NoRippleInteractionSource(),
                        indication = null,
                        onClick = { onPositiveAction() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = "Ok",
                    color = Purple50,
                    fontSize = 16.sp
                )
            }
        }
    }
}


/**
 * Wraps the content in a Scaffold so the card has a surface behind it, with a no-op action.
 */
@Composable
@Preview(showBackground = true)
fun PreviewSavedDialogContent() {
    Scaffold {
        SavedDialogContent(onPositiveAction = {})
    }
}
