/*
 * Callback object that closes the preview: invoking it hides the dialog, then clears the captured
 * image bytes.
 */
package com.cynerel.cover.ui.creator.ui.editor

import androidx.compose.runtime.MutableState

class EditorSectionPreviewDismiss(
    private val showPreviewDialog: MutableState<Boolean>,
    private val bitmapImage: MutableState<ByteArray?>
): () -> Unit {
    override fun invoke() {
        showPreviewDialog.value = false
        bitmapImage.value = null
    }
}
