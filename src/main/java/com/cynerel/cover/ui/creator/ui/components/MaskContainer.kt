/*
 * Draws a black rectangle sized as a fraction of the editor and lets the user fill it with one
 * image from the system photo picker. The size comes from the second pair parsed out of the
 * ReplaceImage frame string, scaled by the controller's editor size and converted to dp. Tapping
 * the rectangle releases the controller's current entity and opens the picker. A returned URI is
 * shown cropped and zoomable; until then an add button is shown, unless the controller's collapse
 * flag is set. A helper that finds the hosting Activity and the add button itself are defined
 * alongside.
 */
package com.cynerel.cover.ui.creator.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.cynerel.cover.R
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage
import com.cynerel.cover.ui.creator.ui.editor.EditorController
import com.cynerel.cover.ui.creator.ui.theme.Gray40
import com.cynerel.cover.utils.extractPairsFromString
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Added to the relative height before scaling: a raw height of 0.5 in a 1000 px editor gives (0.52
 * × 1000) = 520 px.
 */
const val HEIGHT_CORRECTION=0.020F
@Composable
fun MaskContainer(
    replaceImage: ReplaceImage,
    modifier: Modifier = Modifier,
    controller: EditorController
) {
    // The holder read from the controller on first composition is kept, so assigning a new object
    // to controller.editorSize later is not seen here.
    val editorSize = rememberSaveable { controller.editorSize }
    // Wraps the controller's flag holder in another state, so it is read below as
    // initiateCollapse.value.value.
    val initiateCollapse = rememberSaveable { mutableStateOf(controller.initiateCollapse) }
    // Takes the second pair as width and height fractions of the editor, so the frame string must
    // yield at least two pairs.
    val (relWidth, rawRelHeight) = extractPairsFromString(replaceImage.imageFrame)[1]
    val relHeight = rawRelHeight + HEIGHT_CORRECTION
    val editorWidth = editorSize.value.first
    val editorHeight = editorSize.value.second
    val density = LocalDensity.current
    // Fraction times editor pixels, then pixels to dp: 0.4 × 1080 = 432 px, which is 216 dp at
    // density 2.0.
    val viewWidth = with(density) { (relWidth * editorWidth).toDp() }
    val viewHeight = with(density) { (relHeight * editorHeight).toDp() }
    Log.d("MaskContainer", "editorSize: ${editorSize.value}, viewWidth:$viewWidth, viewHeight:$viewHeight")
    // Plain remember, so the picked image is lost when the composable leaves composition or the
    // activity is recreated.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // The zoom state is built with a fixed 200×200 content size, not the image's real size.
    val zoomState = rememberZoomState(contentSize = Size(200f, 200f))
    val singlePhotoPicker =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                imageUri.value = uri
            }
        }
    // The whole rectangle is clickable with no ripple; this path calls releaseEntity before
    // launching the picker.
    Column(
        modifier = modifier
            .size(viewWidth, viewHeight)
            .background(color = Color.Black)
            .clickable(
                interactionSource = NoRippleInteractionSource(),
                indication = null,
                onClick = {
                    Log.e("MaskContainer", "Click on Add Photo")
                    controller.releaseEntity()
                    singlePhotoPicker.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (imageUri.value != null) {
            AsyncImage(
                model = imageUri.value,
                contentDescription = "MaskImage",
                modifier = Modifier.fillMaxSize()
                    .zoomable(zoomState),
                contentScale = ContentScale.Crop
            )
        } else {
            // While the collapse flag is true, no button is drawn, though the rectangle stays
            // tappable.
            if (!initiateCollapse.value.value) {
                // The button's own handler launches the same picker but does not call
                // releaseEntity.
                AddMaskImageButton(
                    onClickAction = {
                        singlePhotoPicker.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }
                )
            }
        }
    }
    Log.e("AddMaskImageButton", "ImagePath: ${imageUri.value?.path}")
}

/**
 * Unwraps ContextWrapper layers through baseContext until an Activity is found. It throws
 * IllegalStateException once it reaches a context that is not a wrapper.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}

/**
 * Gray rounded tile with a white plus icon over a two-line label. Taps run onClickAction without a
 * ripple, and the no-op default lets the preview render it.
 */
@Preview
@Composable
fun AddMaskImageButton(
    onClickAction: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .background(Gray40, shape = RoundedCornerShape(12.dp))
            .padding(6.dp)
            .clickable(
                onClick = { onClickAction() },
                indication = null,
                interactionSource = NoRippleInteractionSource()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Add Photo Icon
        Image(
            painterResource(id = R.drawable.ic_baseline_add_24),
            contentDescription = "Image",
            colorFilter = ColorFilter.tint(Color.White)
        )
        // Add space between icon and text
        Spacer(modifier = Modifier.size(10.dp))

        // Text below the icon
        Text(
            text = "Add Your\nImage",
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
