/*
 * Builds the cover creator screen: a full-size column holding a title bar above an editor section.
 * Back presses and the title bar's back action open an exit dialog, which either finishes the
 * hosting activity or closes itself. Layout details and editor config are read once from the view
 * model's state into saveable state, and launched effects push them into the editor controller
 * whenever they change. Saving runs in a coroutine that prepares the editor, saves the image and
 * then restores the tools.
 */
package com.cynerel.cover.ui.creator

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import com.cynerel.cover.ui.creator.ui.components.TitleBar
import com.cynerel.cover.ui.creator.ui.components.findActivity
import com.cynerel.cover.ui.creator.ui.editor.BackPressHandler
import com.cynerel.cover.ui.creator.ui.editor.EditorSection
import com.cynerel.cover.ui.creator.ui.editor.ExitDialog
import com.cynerel.cover.ui.creator.ui.editor.rememberEditorController
import com.cynerel.cover.ui.creator.ui.theme.Purple50
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CreatorScreen(model: CreatorViewModel = hiltViewModel()) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Purple50),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // Dialog visibility uses plain remember, so unlike the values below it does not survive a
        // configuration change.
        val openAlertDialog = remember { mutableStateOf(false) }
        BackPressHandler {
            openAlertDialog.value = true
        }
        // Arguments: visibility, exit action, dismiss action
        ExitDialog(
            openAlertDialog.value,
            {
                context.findActivity().finish()
            },
            {
                openAlertDialog.value = false
            }
        )

        val editorController = rememberEditorController()
        // The initializer runs only on first composition, so later changes to model.state do not
        // reach these variables.
        var layoutDetails by rememberSaveable { mutableStateOf(model.state.layoutDetailModel) }
        var editorConfig by rememberSaveable { mutableStateOf(model.state.editorConfig) }
        // Throws NullPointerException when layoutDetails is null.
        Log.d("CreatorScreen", "LayoutDetails: ${layoutDetails!!.mediaModels.size}")
        // Keyed on the config value, so it reruns only when that value changes; a null config
        // leaves the controller untouched.
        LaunchedEffect(key1 = editorConfig) {
            editorConfig?.let {
                editorController.setEditorConfig(it)
            }
        }
        // Same pattern for template data: a new layoutDetails value is pushed into the controller,
        // and null is skipped.
        LaunchedEffect(key1 = layoutDetails) {
            Log.d("launched-effect", "displaying launched effect for count $layoutDetails")
            layoutDetails?.let {
                editorController.setTemplateData(it)
            }
        }
        val scope = rememberCoroutineScope()
        TitleBar(
            modifier = Modifier.fillMaxWidth(),
            onBackAction = {
                openAlertDialog.value = true
            },
            onSaveAction = {
                scope.launch {
                    // Steps run in sequence: release the entity and collapse tools, wait 500 ms,
                    // save, then expand tools again only after initiateSaveImage returns.
                    editorController.releaseEntity()
                    editorController.collapseAllTools(true)
                    delay(500)
                    editorController.initiateSaveImage(true)
                    editorController.collapseAllTools(false)
                }
            },
        )
        // Inside the Column, fillMaxSize takes the height left below the title bar.
        EditorSection(editorController, Modifier.fillMaxSize())
    }
}

@Composable
@Preview
fun PreviewCreatorScreen() {
    // Relies on the default hiltViewModel() argument to supply the model.
    CreatorScreen()
}
