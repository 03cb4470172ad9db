package com.cynerel.cover.custom.sticker_classes.sticker_textview

import android.content.Context
import com.cynerel.cover.utils.notifySystemGallery
import java.io.File

object StickerUtils {

    /**
     * Asks the media scanner to add the saved file to the gallery.
     */
    @JvmStatic
    fun notifySystemGallery(context: Context, file: File) {
        context.notifySystemGallery(file)
    }
}
