/*
 * Builds the Compose cover editor. EditorSection wraps the canvas in a bottom-sheet scaffold. It
 * animates the canvas scale, vertical offset and tool-area height as the controller's selection
 * and collapse flags change. EditorFrame draws the frame inside a ScreenshotBox, so a save request
 * from the controller becomes a captured bitmap handed to onSaveImage. EditorLayout sizes an
 * aspect-ratio card, reports that size back to the controller, and stacks mask images, background
 * and elements through a custom measure policy. Small helpers convert ImageBitmap to and from PNG
 * bytes and write a cover file to the gallery.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.cynerel.cover.custom.sticker_classes.sticker_textview.StickerUtils
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage
import com.cynerel.cover.ui.creator.models.element.ElementType
import com.cynerel.cover.ui.creator.ui.components.NoRippleInteractionSource
import com.cynerel.cover.ui.creator.ui.tools.text.EditTextScreen
import com.cynerel.cover.utils.FileUtil
import com.cynerel.cover.utils.saveImageToGallery
import com.smarttoolfactory.screenshot.ScreenshotBox
import com.smarttoolfactory.screenshot.ScreenshotState
import com.smarttoolfactory.screenshot.rememberScreenshotState

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditorSection(
    editorController: EditorController,
    modifier: Modifier = Modifier,
) {
    // Computed once per saved instance, so the controller's padding level is read only on first
    // composition.
    val editorPaddingLevel = rememberSaveable {
        mutableStateOf(editorController.editorPaddingLevel)
    }
    val editorScale = rememberSaveable {
        mutableStateOf(1f)
    }
    // The children draw with this animated value and write through editorScale, so any change of
    // target eases linearly over 200 ms instead of jumping; offsetY and toolHeight follow the same
    // pattern below.
    val scale: State<Float> = animateFloatAsState(
        targetValue = editorScale.value,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing
        )
    )
    val offsetY = rememberSaveable {
        mutableStateOf(0f)
    }
    val isToolSectionExpanded = rememberSaveable {
        mutableStateOf(false)
    }
    val toolHeight = rememberSaveable {
        mutableStateOf(30f)
    }
    val toolHeightAnimation: State<Float> = animateFloatAsState(
        targetValue = toolHeight.value,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing
        )
    )
    val editorOffsetY: State<Float> = animateFloatAsState(
        targetValue = offsetY.value,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing
        )
    )
    // The sheet starts collapsed with a peek height of 0, so it stays hidden until a selection
    // expands it.
    val bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    val coroutineScope = rememberCoroutineScope()

    // Runs each time an element is selected. It shrinks the editor to the controller's scale
    // ratio, lifts it 250 px, expands the sheet and grows the tool area from 30 to 200.
    LaunchedEffect(editorController.selectedEntityId.value, editorController.selectedEntityType.value) {
        if (editorController.selectedEntityType.value != null) {
            editorScale.value = editorController.scaleRatioValue.value
            offsetY.value = -250f
            bottomSheetState.expand()
            toolHeight.value = 200F
            isToolSectionExpanded.value = true
        }
    }
    // An id of -1 means nothing is selected, so the sheet collapses; any other id expands it. This
    // runs again only when the id changes.
    editorController.selectedEntityId.value.let { selectedEntityId ->
        LaunchedEffect(selectedEntityId) {
            Log.e("SelectedEntityType", "ElementType: $selectedEntityId")
            if (selectedEntityId == -1)
                bottomSheetState.collapse()
            else
                bottomSheetState.expand()
        }
    }
    // This holds the controller's own state object, so the effect below keys on its current
    // Boolean. When the flag turns true, the three targets return to their resting values 1, 0 and
    // 30 and the tool area is marked collapsed.
    val initiateCollapse by rememberSaveable {
        mutableStateOf(editorController.initiateCollapse)
    }
    LaunchedEffect(key1 = initiateCollapse.value) {
        if (initiateCollapse.value) {
            Log.e("EditorFrame", "InitiateCollapse: $initiateCollapse")
            editorScale.value = 1f
            offsetY.value = 0f
            toolHeight.value = 30f
            isToolSectionExpanded.value = false
        }
    }
    // Nothing in this function sets this to true, so the sheet moves only through the expand and
    // collapse calls in the effects above.
    val sheetGesturesEnabled = remember { mutableStateOf(false) }
    val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    Card(
        modifier = modifier,
        shape = sheetShape
    ) {
        BottomSheetScaffold(
            sheetContent = {
                with(
                    remember(editorController, coroutineScope, isToolSectionExpanded, toolHeight) {
                        EditorSheetContent(
                            controller = editorController,
                            scope = coroutineScope,
                            isToolSectionExpanded = isToolSectionExpanded,
                            toolHeightState = toolHeight
                        )
                    }
                ) {
                    Content()
                }
            },
            scaffoldState = bottomSheetScaffoldState,
            sheetGesturesEnabled = sheetGesturesEnabled.value,
            sheetShape = sheetShape,
            sheetBackgroundColor = Color.White,
            sheetPeekHeight = 0.dp
        ) {
            // EditorSectionContent returns a function that is invoked at once with the scaffold's
            // PaddingValues. It gets the animated values for drawing and the raw states for
            // writing.
            EditorSectionContent(
                modifier = modifier,
                editorController = editorController,
                editorScale = scale,
                offsetY = editorOffsetY,
                editorPaddingLevel = editorPaddingLevel,
                toolHeight = toolHeightAnimation,
                isToolSectionExpanded = isToolSectionExpanded,
                scope = coroutineScope,
                editorScaleState = editorScale,
                offsetYState = offsetY,
                toolHeightState = toolHeight,
                sheetState = bottomSheetState,
            )(it)
        }
    }
}

fun ImageBitmap.toByteArray(): ByteArray {
    val outputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 100 has no effect, and the output size depends
    // only on the pixels.
    asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return outputStream.toByteArray()
}

/**
 * Returns null when BitmapFactory cannot decode the bytes, for example with an empty array or
 * non-image data.
 */
fun ByteArray.toImageBitmap(): ImageBitmap? =
    BitmapFactory.decodeByteArray(this, 0, size)?.asImageBitmap()

/**
 * Returns null, and saves nothing, when `getNewFile` yields no file or the image can't be written.
 */
fun saveCover(context: Context, bitmap: Bitmap): File? {
    val imageFile = FileUtil.getNewFile(context, "Covers")
    imageFile?.let { file ->
        val savedFile = saveImageToGallery(file, bitmap) ?: return null
        // After a successful write the gallery is notified with the file saveImageToGallery
        // returned, but the function still returns imageFile.
        StickerUtils.notifySystemGallery(context, savedFile)
    }
    return imageFile
}

@Composable
fun EditorFrame(
    modifier: Modifier,
    controller: EditorController,
    onSaveImage: (image: ImageBitmap) -> Unit
) {
    // These four values wrap the controller's own state holders, which is why they are read as
    // value.value, so updates made through the controller show up here.
    val elements = rememberSaveable {
        mutableStateOf(controller.elements)
    }
    val maskImages = rememberSaveable {
        mutableStateOf(controller.maskImages)
    }
    Log.d(TAG, "TextEntities : ${elements.value}")
    val angles = rememberSaveable {
        mutableStateOf(controller.angles)
    }
    val showEditTextDialog = remember {
        mutableStateOf(false)
    }
    val edgeType = rememberSaveable {
        mutableStateOf(controller.edgeType)
    }

    // The selected id is also used as an index into elements, with -1 meaning nothing is selected.
    // The dialog is composed only when the selected element has non-null text, and it is shown
    // only when the flag is set and the element is of type Text.
    val selectedEntityIndex = controller.selectedEntityId.value
    if (selectedEntityIndex != -1) {
        elements.value.value[selectedEntityIndex].text?.let {
            EditTextScreen(
                initialText = it,
                isShowingDialog = showEditTextDialog.value && elements.value.value[selectedEntityIndex].type == ElementType.Text,
                onDoneAction = {
                    showEditTextDialog.value = false
                    controller.updateEntityText(it)
                },
                onDismissAction = {
                    showEditTextDialog.value = false
                }
            )
        }
    }

    Log.d(
        "EditorFrame",
        "------------------------:EditorFrame Bitmap Id:------------------------"
    )
    val screenshotState: ScreenshotState = rememberScreenshotState()
    // When the controller's save flag is true during composition, a capture is started and the
    // flag is reset through initiateSaveImage(false), so one request leads to one capture call.
    val initiateImageSave by rememberSaveable {
        mutableStateOf(controller.initiateImageSave)
    }
    if (initiateImageSave.value) {
        Log.d("EditorFrame", "Capture Code Click")
        screenshotState.capture()
        controller.initiateSaveImage(false)
    }
    // Runs each time the capture produces a new bitmap and forwards it as an ImageBitmap; the
    // initial null value is skipped.
    LaunchedEffect(key1 = screenshotState.bitmapState.value) {
        if (screenshotState.bitmapState.value != null) {
            onSaveImage(
                screenshotState.bitmapState.value!!.asImageBitmap()
            )
        }
    }
    Card(
        modifier = modifier
            .wrapContentSize(),
        shape = RoundedCornerShape(edgeType.value.value.cornerRadius.dp)
    ) {
        ScreenshotBox(
            screenshotState = screenshotState
        ) {
            // showEditTextDialog is passed down so the frame content can open the text dialog
            // above; the returned composable lambda is invoked right away.
            EditorFrameColumnContent(
                controller = controller,
                maskImages = maskImages,
                elements = elements,
                angles = angles,
                showTextEditingDialog = showEditTextDialog
            )()
        }
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditorLayout(
    modifier: Modifier, entitiesCount: Int,
    maskImages: List<ReplaceImage>,
    maskImagesCount: Int,
    maskEntity: @Composable (index: Int) -> Unit, entity: @Composable (index: Int) -> Unit,
    controller: EditorController
) {
    // Both values stay 0 until onSizeChanged reports the card's measured size. updateEditorSize
    // runs on every composition, so the first call sends 0 x 0, and the resize write triggers a
    // recomposition that sends the real size.
    val parentWidth = remember { mutableStateOf(0) }
    val parentHeight = remember { mutableStateOf(0) }

    val positionStates = rememberSaveable {
        mutableStateOf(controller.positions)
    }
    // Nothing is drawn when there are no entities and no stored positions.
    if (entitiesCount == 0 && positionStates.value.value.isEmpty())
        return
    Log.d("EditorLayout", "EntitesCount: $entitiesCount")
    // Emits entity(0) up to entity(entitiesCount - 1); a count of 0 emits nothing, and the mask
    // loop below works the same way.
    val multipleElements: @Composable () -> Unit = {
        for (i in 0 until entitiesCount) {
            entity(i)
        }
    }
    val multipleMaskElements: @Composable () -> Unit = {
        for (i in 0 until maskImagesCount) {
            maskEntity(i)
        }
    }
    // Remembers the controller's state object rather than a number, so the card's aspectRatio
    // reads the current value on each composition.
    val editorAspectRatio = rememberSaveable { controller.aspectRatio }

    val backgroundImage = rememberSaveable {
        mutableStateOf(controller.backgroundImage)
    }
    Log.d("EditorController", "BgImage: ${backgroundImage.value}")
    // Coil loads the background from a file path. ContentScale.Fit keeps the whole image visible,
    // leaving light-gray bands where its ratio differs from the card's.
    val backgroundImageEntity: @Composable () -> Unit = {
        AsyncImage(
            model = File(backgroundImage.value.value),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }

    Log.d("EditorController", "ParentSize: ${parentWidth.value},${parentHeight.value}")
    controller.updateEditorSize(parentWidth.value, parentHeight.value)

    // The empty onClick with a no-ripple interaction source makes taps on the card produce neither
    // an action nor a ripple.
    Card(
        onClick = {},
        interactionSource = NoRippleInteractionSource(),
        modifier = Modifier
            .aspectRatio(editorAspectRatio.value)
            .onSizeChanged {
                parentWidth.value = it.width
                parentHeight.value = it.height
            }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray)
        ) {
            // Mask images, background and entities are stacked in that order
            // EditorLayoutMeasurePolicy records the frame and entity sizes and places each entity
            // at its position.
            Layout(
                contents = listOf(multipleMaskElements, backgroundImageEntity, multipleElements),
                modifier = modifier,
                measurePolicy = remember(controller, maskImages, positionStates) {
                    // Keyed on the controller, the mask list and the positions state, so the
                    // policy is rebuilt only when one of them changes.
                    EditorLayoutMeasurePolicy(controller, maskImages, positionStates)
                }
            )
        }

    }
}

/**
 * Reports each drag step as a pixel delta, not an absolute position; a drag of 12 px right and 5
 * px up calls position(12f, -5f). Because pointerInput is keyed on Unit, the detector is never
 * restarted and keeps the position lambda it received on first composition.
 */
fun Modifier.positionListener(
    controller: EditorController,
    position: (x: Float, y: Float) -> Unit
): Modifier {
    return this.pointerInput(Unit) {
        detectDragGestures(
            onDrag = { _, dragAmount ->
                position(dragAmount.x, dragAmount.y)
            }
        )
    }
}

/**
 * Log tag shared by EditorFrame's element log in this file.
 */
internal const val TAG = "EditorLayout"
