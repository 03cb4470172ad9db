/*
 * Shows a modal "Downloading..." spinner while a flag is true. ProgressDialog decides whether the
 * dialog exists and what dismissal gestures it accepts. ProgressDialogContent draws the card and
 * is shared with the preview, so both render the same layout. No state is held here: the caller
 * shows or hides the dialog by changing isShowingDialog on recomposition.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cynerel.cover.ui.creator.ui.theme.Gray10

@Composable
fun ProgressDialog(
    isShowingDialog: Boolean,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
) {
    // When the flag turns false, the Dialog leaves the composition and closes.
    if (isShowingDialog) {
        // onDismissRequest is empty, so back presses and outside taps do not hide the dialog. Only
        // the caller clearing isShowingDialog does. Turning off usePlatformDefaultWidth lets the
        // card fill the width minus its 30dp side padding.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            ),
            content = {
                ProgressDialogContent()
            }
        )
    }
}

@Composable
fun ProgressDialogContent() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        shape = RoundedCornerShape(14.dp),
        backgroundColor = Gray10,
        content = {
            Box(
                contentAlignment= Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                // Stacks the spinner above the label, centred horizontally inside the padded box.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = Color.Gray,modifier = Modifier.padding(8.dp))
                    Text(text = "Downloading...")
                }
            }
        }
    )
}

/**
 * Preview only: wraps the card in a Scaffold so it renders without a live Dialog window.
 */
@Preview
@Composable
fun PreviewProgressDialogContent() {
    Scaffold(
        content = {
            ProgressDialogContent()
        }
    )

}
