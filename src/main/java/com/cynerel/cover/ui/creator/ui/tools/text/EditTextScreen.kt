/*
 * Shows a full-screen dialog where the user edits a short text and then confirms or cancels.
 * EditTextScreen decides whether the dialog is composed and how it may be dismissed, then passes
 * the text and both callbacks to EditTextDialogContent. The content keeps the edited text in
 * saveable state and caps it at 50 characters. Once composed, it moves focus into the field, which
 * opens the keyboard. Done reports the text, but an empty text goes to the dismiss callback
 * instead.
 */
package com.cynerel.cover.ui.creator.ui.tools.text

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.ui.components.simpleClickable
import com.cynerel.cover.ui.creator.ui.editor.DEFAULT_TEXT

/**
 * The dialog exists only while isShowingDialog is true. The caller owns that flag, so its done and
 * dismiss callbacks must clear it for the dialog to close.
 */
@Composable
fun EditTextScreen(
    initialText: String,
    isShowingDialog: Boolean,
    onDoneAction: ((String) -> Unit),
    onDismissAction: (() -> Unit),
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
) {
    if (isShowingDialog) {
        // onDismissRequest is empty, so a back press or outside tap does nothing, even when the
        // properties allow it. Only the two icons reach the callbacks. Turning off
        // usePlatformDefaultWidth lets the content fill the screen width.
        Dialog(
            onDismissRequest = {},
            DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            )
        ) {
            EditTextDialogContent(initialText, onDoneAction, onDismissAction)
        }
    }
}


// Full-screen text editor with cancel and done actions
@Composable
fun EditTextDialogContent(
    initialText: String,
    onDoneAction: (String) -> Unit,
    onDismissAction: () -> Unit
) {

    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The text survives configuration changes. initialText is read only when this state is first
    // created, so later changes to it are ignored. The DEFAULT_TEXT placeholder starts as an empty
    // field.
    var message by rememberSaveable {
        mutableStateOf(
            if (initialText == DEFAULT_TEXT) "" else initialText
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = "Cancel",
                modifier = Modifier
                    .padding(10.dp)
                    .size(34.dp)
                    .simpleClickable { onDismissAction() },
                tint = Color.White
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_check_24),
                contentDescription = "Done",
                modifier = Modifier
                    .padding(10.dp)
                    .size(34.dp)
                    .simpleClickable {
                        // An empty message counts as a cancel, so onDoneAction never receives an
                        // empty string.
                        if (message.isEmpty()) {
                            onDismissAction()
                        } else {
                            onDoneAction(message)
                        }
                    },
                tint = Color.White
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Any edit whose result is longer than 50 characters is rejected as a whole, not
            // truncated. For example, pasting 10 characters into a 45-character text leaves it
            // unchanged. maxLines limits the visible lines, not the input length.
            BasicTextField(
                value = message,
                onValueChange = { newText ->
                    if (newText.length <= 50) {
                        message = newText
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .onFocusChanged { focusState ->
                        Log.d("CreatorActivity", "DialogContent: onFocusChangedCalled")
                        // The keyboard is shown on each focus gain, including the one requested
                        // below. The controller may be null, in which case nothing is shown.
                        if (focusState.isFocused) {
                            keyboardController?.show()
                        }
                    }
                    .focusRequester(focusRequester),
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                ),
                maxLines = 5
            )
            // focusRequester is remembered, so this runs once each time the content enters
            // composition. Requesting focus inside an effect means the focusRequester modifier is
            // already attached; calling it during composition itself would fail.
            LaunchedEffect(focusRequester) {
                // Request focus after composition
                focusRequester.requestFocus()
            }
        }


    }
}

@Composable
fun PreviewSomeDialogContent() {
    Scaffold {
    }
}
