/*
 * Shows a horizontal strip of font samples taken from the creator view model's state, with each
 * label drawn in its own typeface loaded from app assets. FontSection reads the fonts list and
 * hands each entry to FontRow, which reports a tap back through onFontSelected.
 */
package com.cynerel.cover.ui.creator.ui.tools.text

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cynerel.cover.ui.creator.CreatorViewModel
import com.cynerel.cover.ui.creator.models.TextFont
import com.cynerel.cover.ui.creator.ui.components.NoRippleInteractionSource

@Composable
fun FontSection(
    onFontSelected: (TextFont) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreatorViewModel = hiltViewModel()
) {
    val state = viewModel.state

    LazyRow(modifier = Modifier.fillMaxWidth()) {
        // One FontRow per entry in state.fonts, in list order; an empty list gives an empty strip.
        items(state.fonts) { textFont ->
            FontRow(textFont = textFont, onFontSelected = { onFontSelected(it) })
        }
    }
}

@Composable
fun FontRow(textFont: TextFont, onFontSelected: (TextFont) -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 18.dp, vertical = 28.dp)
            .fillMaxWidth()
            .height(40.dp)
            .clickable(
                interactionSource = NoRippleInteractionSource(),
                indication = null
            ) {
                onFontSelected(textFont)
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Runs each time this column's content composes, so it logs on every recomposition, not
        // only once per font.
        Log.d("FontRow", "textFont: $textFont")
        // The asset path in filePath is loaded through the AssetManager, so each label previews
        // the font it stands for.
        Text(
            text = textFont.displayName,
            color = Color.Black,
            fontSize = 14.sp,
            fontFamily = FontFamily(
                Font(
                    textFont.filePath,
                    LocalContext.current.assets
                )
            )
        )
    }
}

@Preview()
@Composable
fun FontSectionPreview() {
    // The view model comes from the default hiltViewModel argument, and the callback does nothing.
    FontSection(onFontSelected = {})
}
