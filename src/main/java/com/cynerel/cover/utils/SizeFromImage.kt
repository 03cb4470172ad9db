/*
 * Lazily reads an image file's pixel dimensions by decoding only its bounds, then caches both
 * values for later calls.
 */
package com.cynerel.cover.utils

import android.graphics.BitmapFactory

class SizeFromImage(private val path: String) {
    /**
     * -1 means not yet read, and a failed decode also leaves -1, so each later call decodes again.
     */
    private var width: Int = -1
    private var height: Int = -1

    fun width(): Int {
        if (width == -1) init()

        return width
    }

    fun height(): Int {
        if (height == -1) init()

        return height
    }

    private fun init() {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        width = options.outWidth
        height = options.outHeight
    }
}
