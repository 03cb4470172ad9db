/*
 * Asks the user to confirm leaving, warning that current progress will be lost, and offers a "Go
 * Back" row and a "Cancel" row. ExitDialog decides whether anything is shown and wraps
 * ExitDialogContent in a Compose Dialog window. ExitDialogContent draws the card and forwards taps
 * to the two callbacks. The caller owns the visibility flag, because neither callback is cleared
 * here. The preview renders the card content without a Dialog window.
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
 * Composes nothing while isShowingDialog is false. By default a back press dismisses the dialog
 * but an outside tap does not.
 */
@Composable
fun ExitDialog(
    isShowingDialog: Boolean,
    onPositiveAction: () -> Unit,
    onDismissAction: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false
) {
    // usePlatformDefaultWidth = false drops the platform's width cap, so the card's own
    // fillMaxWidth and 30dp side padding set its width.
    if (isShowingDialog) {
        // Back presses and outside taps, where the dismiss flags allow them, act as the cancel
        // button; the dialog stays until the caller clears isShowingDialog.
        Dialog(
            onDismissRequest = onDismissAction,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            )

        ) {
            ExitDialogContent(
                onPositiveAction = onPositiveAction,
                onDismissAction = onDismissAction,
            )
        }
    }
}

/**
 * Holds no state and is not wrapped in a Dialog, so the preview below can render it directly.
 */
@Composable
fun ExitDialogContent(
    onPositiveAction: () -> Unit,
    onDismissAction: () -> Unit
) {
    // Fills the available width minus 30dp on each side. Inside a full-width dialog, that leaves a
    // 60dp narrower card.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
        shape = RoundedCornerShape(14.dp),
        backgroundColor = Gray10,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.Transparent)
                    .padding(top = 18.dp, bottom = 6.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Adds to the Column's 18dp top padding, leaving 22dp above the title.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                )
                Text(
                    "Are you sure ?",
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
                    "Your current Progress will be lost.",
                    color = Color.Black,
                    fontSize = 14.sp,
                )

                // Padding comes before height and background, so the 18dp gap stays transparent
                // and only the final 1dp strip is painted Gray20, for 19dp in total.
                Spacer(
                    Modifier
                        .padding(top = 18.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Gray20)
                )
                // The whole full-width row is the tap target for the confirming action, and
                // indication = null means no ripple is drawn. The 8dp text padding gives the row
                // its height.
                Box(
                    Modifier.fillMaxWidth().clickable(
                        interactionSource = NoRippleInteractionSource(),
                        indication = null,
                        onClick = { onPositiveAction() }
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "Go Back",
                        color = Purple50,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(8.dp)
                    )
                }

                // A second 1dp divider with no top gap, separating the two action rows.
                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(Gray20))
                // Calls the same onDismissAction that the Dialog uses for back presses and outside
                // taps, so every cancel path reaches the caller identically.
                Box(
                    Modifier.fillMaxWidth().clickable(
                        interactionSource = NoRippleInteractionSource(),
                        indication = null,
                        onClick = { onDismissAction() }
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "Cancel",
                        color = Purple50,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }
        })
}

/**
 * Uses no-op callbacks, so tapping either row in the preview does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewExitDialogContent() {
    Scaffold(content = {
        ExitDialogContent(
            onPositiveAction = { },
            onDismissAction = { }
        )
    })
}
