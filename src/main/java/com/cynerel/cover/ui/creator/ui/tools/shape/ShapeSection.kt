/*
 * Builds the shape picker panel: a category row on top and a horizontally scrolling row of round
 * shape thumbnails below. Choosing a category calls the view model's fetchShapeList with that id,
 * and the row renders whatever list sits in the view model's state.shapes. Tapping a thumbnail
 * hands its source string to onShapeSelected, but only while a network connection exists;
 * otherwise a long toast reports the missing connection. Each thumbnail loads asynchronously, with
 * a spinner during loading and a placeholder drawable on error.
 */
package com.cynerel.cover.ui.creator.ui.tools.shape

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.cynerel.cover.R
import com.cynerel.cover.ui.creator.CreatorViewModel
import com.cynerel.cover.ui.creator.ui.tools.common.CategorySection
import com.cynerel.cover.ui.creator.ui.components.simpleClickable
import com.cynerel.cover.utils.networkutils.NetworkUtils

@Composable
fun ShapeSection(
    onShapeSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreatorViewModel = hiltViewModel()
) {
    val selectedIndex = rememberSaveable { mutableStateOf(0) }
    // Fetched once, then kept across recomposition and saved-state restore, so
    // fetchShapeCategories is not called again in those cases.
    val categories = rememberSaveable { viewModel.fetchShapeCategories() }
    val uiState = viewModel.state
    val context = LocalContext.current

    val shapeListState = rememberLazyListState()
    // Scroll back to the first shape whenever the shape list changes
    LaunchedEffect(uiState.shapes) {
        // The effect is keyed on the list, so it restarts on first composition and each time an
        // unequal list arrives.
        shapeListState.animateScrollToItem(0)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        CategorySection(
            items = categories,
            onItemSelected = { id -> viewModel.fetchShapeList(id) },
            modifier = Modifier.padding(vertical = 4.dp),
        )

        LazyRow(state = shapeListState) {
            items(uiState.shapes) { shape ->
                Spacer(Modifier.padding(horizontal = 10.dp))
                ImageItem(
                    src = shape,
                    modifier = Modifier
                        .simpleClickable {
                            // Connectivity is checked at tap time, not when the list is shown, so
                            // a list loaded earlier stays visible offline but cannot be selected.
                            if (!NetworkUtils.isNetworkConnected(context)) {
                                showNoInternetToast(context)
                            } else {
                                onShapeSelected(shape)
                            }
                        }
                )
            }
        }

    }
}

private fun showNoInternetToast(context: Context) {
    Toast.makeText(context, R.string.error_message_no_internet, Toast.LENGTH_LONG).show()
}

@Composable
fun ImageItem(
    src: String,
    modifier: Modifier = Modifier
) {
    // The source string is the image model; the placeholder is shown only when loading fails.
    val painter = rememberAsyncImagePainter(
        model = src,
        error = painterResource(id = R.drawable.shape_bg_placeholder)
    )

    // Padding is applied after the 70dp size, so content gets 70 − 2·10 = 50dp width and 70 − 2·14
    // = 42dp height.
    Box(
        modifier = modifier
            .size(70.dp)
            .clip(CircleShape)
            .padding(
                horizontal = 10.dp, vertical = 14.dp
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Box stacks children in order, so the spinner sits beneath the image and shows through
        // only while nothing is drawn yet.
        if (painter.state is AsyncImagePainter.State.Loading)
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp)
            )
        Image(
            painter = painter,
            contentDescription = "BgItem",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )

    }
}
