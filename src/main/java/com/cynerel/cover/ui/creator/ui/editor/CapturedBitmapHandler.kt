/*
 * Receives a captured bitmap, stores its bytes in the shared image state, then sets the preview
 * dialog flag, so the dialog opens with the image already present.
 */
package com.cynerel.cover.ui.creator.ui.editor

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

internal class CapturedBitmapHandler(
    private val showPreviewDialog: MutableState<Boolean>,
    private val bitmapImage: MutableState<ByteArray?>
)  : (ImageBitmap) -> Unit {
    override fun invoke(bitmap: ImageBitmap) {
        Log.e("EditorFrame", "CapturedBitmap: (${bitmap.width},${bitmap.height})")
        bitmapImage.value = bitmap.toByteArray()
        showPreviewDialog.value = true
    }
}
