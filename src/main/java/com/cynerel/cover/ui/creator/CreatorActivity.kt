/*
 * Opens the creator screen from a launching intent. It reads a layout model and an editor config
 * from the intent extras, passes both to the view model, and then shows the Compose screen inside
 * the app theme and a full-size surface. The view model is loaded only when both extras are
 * present; otherwise the screen is still shown, but neither load call runs.
 */
package com.cynerel.cover.ui.creator

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import com.cynerel.cover.data.model.EditorConfig
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.ui.creator.ui.theme.CoverTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class CreatorActivity : Hilt_CreatorActivity() {

    val viewModel: CreatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentLayoutDetailModel =
            intent.getParcelableExtra<LayoutDetailModel>(CreatorRouting.TEMPLATE_META_DATA)

        val editorConfig =
            intent.getParcelableExtra<EditorConfig>(CreatorRouting.EDITOR_CONFIG)

        // Both extras must be non-null for loading to happen. The editor config is loaded before
        // the template.
        editorConfig?.let {
            intentLayoutDetailModel?.let { layout ->
                viewModel.loadEditorConfig(editorConfig)
                viewModel.loadTemplate(layout)
            }
        }

        Log.d(TAG, "LayoutDetailModel: $intentLayoutDetailModel")
        setContent {
            CoverTheme {
                // A surface container using the 'background' color from the theme
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                    CreatorScreen()
                }
            }
        }
    }
}

/**
 * The constant is top-level rather than inside the class, so any file in this package can refer to
 * it by the name TAG.
 */
const val TAG = "CreatorActivity"
