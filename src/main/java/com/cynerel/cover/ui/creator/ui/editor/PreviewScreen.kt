/*
 * Shows a finished cover, passed in as encoded image bytes, in a full-screen dialog and lets the
 * user save it or send it to other apps. PreviewScreen decides whether the dialog is composed and
 * hands the bytes to PreviewDialogContent, which lays out a header, then either one large image or
 * three side-by-side copies depending on the preview type, then a sharing card. Saving goes
 * through saveCover and reports the outcome with an alert or a toast. Each share action writes the
 * image to a fixed cache file through saveTempImage the first time a URI is needed, then passes
 * that file's content URI to shareImage. The dialog stays open until the caller clears
 * isShowingDialog in response to onDoneAction.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.FileProvider
import com.cynerel.cover.R
import com.cynerel.cover.data.model.PreviewType
import com.cynerel.cover.ui.creator.ui.theme.GrayTransparent
import com.cynerel.cover.utils.shareImage
import com.cynerel.cover.utils.showToast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shared inset for the close icon, header rows, text and sharing card; the title row adds 8.dp to
 * it, giving 28.dp.
 */
val PaddingHorizontal = 20.dp

@Composable
fun PreviewScreen(
    imageBytes: ByteArray?,
    previewType: PreviewType,
    isShowingDialog: Boolean,
    onDoneAction: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
) {

    imageBytes?.let {
        // Interpolating a ByteArray prints its JVM type tag and identity hash, not its contents,
        // so this line only tells different arrays apart.
        Log.d("EditorFrame", "PreviewScreen Bitmap Id:${imageBytes}")
    }

    // When this is false nothing below is composed, so all remembered state inside the dialog
    // content is dropped and starts fresh the next time the dialog opens.
    if (isShowingDialog) {

        // A back press or outside tap, where allowed, closes it as the cross icon's onDoneAction
        // does; it closes when the caller clears isShowingDialog.
        Dialog(
            onDismissRequest = onDoneAction,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside,
                usePlatformDefaultWidth = false
            )
        ) {
            // With null bytes the dialog still opens but draws nothing, so the close icon is
            // absent and only a back press or outside tap, where the properties allow it, can
            // request dismissal.
            if (imageBytes != null) {
                PreviewDialogContent(previewType = previewType, imageBytes = imageBytes) {
                    onDoneAction()
                }
            } else {
                Log.d("PreviewScreen", "Image bitmap save failed")
            }
        }
    }
}

@Composable
fun PreviewDialogContent(previewType: PreviewType,
                         imageBytes: ByteArray , onDismissAction: () -> Unit) {
    // These remembered values live only while the dialog content is composed; contentUri in
    // particular caches the temp-file URI so repeated shares don't rewrite the file.
    var savedImagePath by remember { mutableStateOf("") }
    var path by remember { mutableStateOf("") }
    var contentUri by remember { mutableStateOf<Uri?>(null) }

    var isSavedAlertVisible by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The alert is driven purely by isSavedAlertVisible: a successful Save sets it and the alert's
    // positive action clears it.
    SavedDialog(isShowingDialog = isSavedAlertVisible, onPositiveAction = { isSavedAlertVisible = false })
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GrayTransparent),
    ) {
        Icon(
            painterResource(R.drawable.ic_cross),
            contentDescription = "Close Screen",
            modifier = Modifier
                .padding(
                    horizontal = PaddingHorizontal,
                    vertical = 16.dp
                )
                .size(34.dp)
                .clickable {
                    // This only reports the request; the dialog closes once the caller sets
                    // isShowingDialog to false.
                    onDismissAction()
                },
            tint = Color.White
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PaddingHorizontal + 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Corner size in percent
            Card(
                shape = RoundedCornerShape(80),
                content = {

                }
            )

            Text(
                "Cover Highlights",
                modifier = Modifier.padding(horizontal = 12.dp),
                color = Color.White,
                fontSize = 17.sp
            )
        }
        Text(
            "Reel Cover Preview",
            modifier = Modifier.padding(horizontal = PaddingHorizontal, vertical = PaddingHorizontal),
            color = Color.White,
            fontSize = 16.sp
        )

        // Any preview type other than Single falls through to the three-column layout.
        if (previewType == PreviewType.Single) {
            SingleViewTemplateDisplay(
                modifier = Modifier.fillMaxWidth(),
                imageBytes = imageBytes
            )
        } else {
            MultipleViewTemplateDisplay(modifier = Modifier.fillMaxWidth(),imageBytes =imageBytes )
        }


        // fillMaxHeight takes the height left in the Column below the preview, so the centered
        // sharing card sits in the middle of that remaining space.
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PaddingHorizontal),
                shape = RoundedCornerShape(20.dp)
            ){
                rememberLauncherForActivityResult(
                    contract =
                    ActivityResultContracts.StartActivityForResult()
                ) { _ ->
                }
                // SharingSection reports which action was tapped; Save keeps a copy through
                // saveCover, the three share actions send the cached temp image to a fixed app
                // package each, and any other action is ignored.
                SharingSection(onClickAction = { action ->
                    when (action) {
                        ShareAction.Save -> {
                            val bitmap = imageBytes.toImageBitmap()
                            // If saveCover gives null, savedImagePath becomes the text "null".
                            val imagePath = saveCover(context, bitmap!!.asAndroidBitmap())?.path
                            savedImagePath = imagePath.toString()
                            // Success is judged only by saveCover returning a file: a non-null
                            // path shows the saved alert, a null one shows the failure toast
                            // instead.
                            isSavedAlertVisible = imagePath != null
                            if (imagePath == null) context.showToast("Your work could not be saved.")
                        }
                        ShareAction.Whatsapp -> {
                            // Only the first share writes the temp file; later shares, to any of
                            // the three targets, reuse the same URI while the dialog stays
                            // composed.
                            if(contentUri==null){
                                val bitmap = imageBytes.toImageBitmap()
                                contentUri = saveTempImage(context, bitmap!!.asAndroidBitmap())
                            }
                            contentUri?.let {
                                // shareImage returns a message only when sharing could not
                                // proceed, and that message is shown as a toast; a null result
                                // means nothing more to report.
                                shareImage(
                                    it,
                                    context,
                                    "com.whatsapp",
                                    Bundle()
                                )?.let { errorMessage ->
                                    context.showToast(
                                        errorMessage
                                    )
                                }
                            }

                        }

                        ShareAction.Facebook -> {
                            if(contentUri==null){
                                val bitmap = imageBytes.toImageBitmap()
                                contentUri = saveTempImage(context, bitmap!!.asAndroidBitmap())
                            }
                            contentUri?.let {
                                shareImage(
                                    it,
                                    context,
                                    "com.facebook.katana",
                                    Bundle()
                                )?.let { errorMessage ->
                                    context.showToast(
                                        errorMessage
                                    )
                                }
                            }
                        }

                        ShareAction.Instagram -> {
                            if(contentUri==null){
                                val bitmap = imageBytes.toImageBitmap()
                                contentUri = saveTempImage(context, bitmap!!.asAndroidBitmap())
                            }
                            contentUri?.let {
                                shareImage(
                                    it,
                                    context,
                                    "com.instagram.android",
                                    Bundle()
                                )?.let { errorMessage ->
                                    context.showToast(
                                        errorMessage
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                })
            }
        }
    }
}
/**
 * Writes the bitmap to cache/images/image.png and returns a content URI for it, so other apps can
 * read the file without direct filesystem access.
 */
fun saveTempImage(context: Context, bitmap: Bitmap): Uri {
    try {
        val cachePath = File(context.cacheDir, "images")
        cachePath.mkdirs() // don't forget to make the directory
        val stream =
            FileOutputStream("$cachePath/image.png") // overwrites this image every time
        // PNG is lossless, so the quality argument of 50 has no effect on the written file.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
        stream.close()
    } catch (e: IOException) {
        // An IOException is only printed; the URI below is built either way.
        e.printStackTrace()
    }
    // getUriForFile throws IllegalArgumentException unless the provider registered under this
    // authority exposes the cache images directory.
    val imagesDir = File(context.cacheDir, "images")
    // Return the URI of the saved image
    return FileProvider.getUriForFile(
        context,
        "com.cynerel.cover.fileprovider",
        File(imagesDir, "image.png")
    )
}


@Composable
fun MultipleViewTemplateDisplay(modifier: Modifier = Modifier,imageBytes: ByteArray?) {
    // Each of the three items gets weight 1f, so on a 360.dp-wide row each takes 120.dp, minus its
    // own 2.dp padding on each side.
    Row(modifier = modifier,verticalAlignment = Alignment.Top) {
        TemplateDisplayItem(
            modifier = Modifier.weight(1f),
            topIcon = painterResource(R.drawable.ic_pixels),
            imageBytes = imageBytes,
            title = "Your Design"
        )

        TemplateDisplayItem(
            modifier = Modifier.weight(1f),
            topIcon = painterResource(R.drawable.ic_video),
            imageBytes = imageBytes,
            title = "Popular"
        )
        TemplateDisplayItem(
            modifier = Modifier.weight(1f),
            topIcon = painterResource(R.drawable.ic_person),
            imageBytes = imageBytes,
            title = "Featured"
        )

    }
}

@Composable
fun TemplateDisplayItem(
    modifier: Modifier = Modifier,
    topIcon: Painter,
    imageBytes:ByteArray?=null,
    title: String
) {
    // The item stacks icon, optional image and title, centered horizontally, inside the width its
    // weight gives it.
    Column(
        modifier = modifier.padding(horizontal = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Like the single view, this keeps the first bytes it receives and ignores later imageBytes
        // values. They aren't saved: a full cover can exceed the saved state's transaction limit.
        val imageByteArray =remember  {
            mutableStateOf(imageBytes)
        }
        Icon(
            painter = topIcon,
            contentDescription = "Display Item",
            modifier = Modifier
                .padding(14.dp)
                .size(32.dp),
            tint = Color.White
        )
        // As in PreviewScreen, this logs the array's identity, not its bytes.
        Log.d("EditorController", "BgImage Allocation: ${imageByteArray.value}")

        // No bytes, as in the design preview, show no image.
        imageByteArray.value?.toImageBitmap()?.let {
            // Crop scales the image to cover the full 210.dp-high box and trims whatever
            // overflows, so all three columns show images of equal height.
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier
                    .height(210.dp)
                    .fillMaxWidth()
                    .background(Color.Transparent),
                contentScale = ContentScale.Crop
            )
        }

        // The title is always shown, even when there is no image.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 2.dp,vertical=16.dp),
            color = Color.White,
            fontSize = 16.sp
        )
    }
}


@Composable
fun SingleViewTemplateDisplay(modifier: Modifier = Modifier,imageBytes: ByteArray?,) {

    // remember runs its initializer once, so a later imageBytes passed by the caller is not
    // shown. The bytes aren't saved: a full cover can exceed the saved state's transaction limit.
    val imageByteArray = remember {
        mutableStateOf(imageBytes)
    }
    Log.d("EditorController", "SingleViewTemplateDisplay: Image ${imageByteArray.value}")
    // The column is fixed at 300.dp while the image is 260.dp, so Center leaves 20.dp above and
    // below it.
    Column(
        modifier = Modifier
            .height(300.dp),
        verticalArrangement = Arrangement.Center
    ){
        // Fit scales the whole image to fit within the 260.dp-high, full-width box without
        // cropping, unlike the multi-view items.
        Image(
            bitmap = imageByteArray.value!!.toImageBitmap()!!,
            contentDescription = null,
            modifier = Modifier
                .height(260.dp)
                .fillMaxWidth()
                .background(Color.Transparent),
            contentScale = ContentScale.Fit
        )
    }


}
@Preview
@Composable
fun PreviewTemplateDisplayItem() {
    // No bytes are passed here, so this preview shows only the icon and the title.
    TemplateDisplayItem(
        topIcon = painterResource(id = R.drawable.rotate_icon),
        title = "Your Design"
    )
}



@Preview
@Composable
fun PreviewForPreviewDialogContent() {
    Scaffold {  }
}
