package com.cynerel.cover.utils.downloader

/**
 * Type codes of [MediaContent]. Each kind of media has a code for a file already on the device
 * and one for a file still on the network.
 */
object MediaType {
    const val PHOTO_LOCAL = 1231
    const val PHOTO_REMOTE = 1233
    const val FONT_LOCAL = 1239
    const val FONT_REMOTE = 1240

    fun isPhoto(type: Int) = type == PHOTO_LOCAL || type == PHOTO_REMOTE

    fun isFont(type: Int) = type == FONT_LOCAL || type == FONT_REMOTE

    /**
     * True when the path of the content is a URL that has to be downloaded.
     */
    fun isRemote(type: Int) = type == PHOTO_REMOTE || type == FONT_REMOTE
}
