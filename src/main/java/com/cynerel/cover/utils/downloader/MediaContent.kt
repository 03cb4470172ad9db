package com.cynerel.cover.utils.downloader

import java.io.File

/**
 * One piece of media to fetch: [type] is one of the [MediaType] codes, [path] a local file path
 * for the local types and a URL for the remote ones.
 */
data class MediaContent(val type: Int, val path: String) {
    fun asFile(): File = File(path)
}

/**
 * Returns false for null, for a missing file, or when the delete fails.
 */
fun MediaContent?.delete(): Boolean {
    if (this == null) return false
    val file = asFile()
    return if (file.exists()) file.delete()
    else false
}

fun MediaContent?.exists(): Boolean {
    if (this == null) return false
    return asFile().exists()
}
