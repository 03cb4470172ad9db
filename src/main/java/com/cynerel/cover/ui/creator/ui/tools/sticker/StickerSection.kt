/*
 * Shows sticker category names above a horizontal scrolling row of sticker images taken from the
 * view model's state. Choosing a category passes its index to the view model to fetch
 * subcategories, and the view model's updated state supplies the stickers list. Tapping a sticker
 * checks connectivity first: offline shows a long toast, online hands the sticker's URI string to
 * the caller.
 */
package com.cynerel.cover.ui.creator.ui.tools.sticker

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.CreatorViewModel
import com.cynerel.cover.ui.creator.ui.components.simpleClickable
import com.cynerel.cover.ui.creator.ui.tools.common.CategorySection
import com.cynerel.cover.ui.creator.ui.tools.shape.ImageItem
import com.cynerel.cover.utils.networkutils.NetworkUtils

@Composable
fun StickerSection(
    onStickerSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreatorViewModel = hiltViewModel(),
) {
    // The categories are computed on first composition and kept across recompositions and restored
    // state, so fetchStickerCategories is not called again each time.
    val categories: List<String> = rememberSaveable {
        viewModel.fetchStickerCategories()
    }
    val uiState = viewModel.state
    val context = LocalContext.current
    val stickerListState = rememberLazyListState()
    // Scroll back to the first sticker whenever the screen state changes
    LaunchedEffect(uiState) {
        // The effect also runs on first composition, where scrolling to item 0 leaves the row
        // where it already is.
        stickerListState.animateScrollToItem(0)
    }


    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CategorySection(
            modifier = Modifier.padding(vertical = 4.dp),
            items = categories,
            onItemSelected = { index: Int ->
                viewModel.fetchStickerSubCategories(index)
            }
        )



        LazyRow(
            state = stickerListState
        ) {
            // Each sticker is keyed only by position, since no key is given.
            items(uiState.stickers) { uri ->

                Spacer(modifier = Modifier.padding(horizontal = 10.dp))
                ImageItem(
                    src = uri,
                    modifier = Modifier.simpleClickable {
                        // Connectivity is checked at tap time, not at composition.
                        if (!NetworkUtils.isNetworkConnected(context)) {
                            showNoInternetToast(context)
                        } else {
                            onStickerSelected(uri)
                        }
                    }
                )
            }
        }
    }
}

private fun showNoInternetToast(context: Context) {
    Toast.makeText(
        context,
        R.string.error_message_no_internet,
        Toast.LENGTH_LONG
    ).show()
}
