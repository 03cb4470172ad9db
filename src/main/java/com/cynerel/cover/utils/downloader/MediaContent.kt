package com.cynerel.cover.utils.downloader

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
