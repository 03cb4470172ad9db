package com.cynerel.cover.utils.downloader

/**
 * Names that start with a dot are hidden in Unix-style listings. FOLDER_FONTS is the only name
 * with a trailing slash, so take care when joining it to a path.
 */
object OutputTarget {
    /**
     * Files applied to render the template are stored in this folder.
     */
    const val FOLDER_WORKSPACE = ".workspace"

    /**
     * Unfinished drawings/designs are stored in this folder.
     */
    const val FOLDER_DRAFTS = ".drafts"

    /**
     * Contains various temporary files.
     */
    const val FOLDER_CACHE = "cache"

    /**
     * Retrieved templates are stored in this folder.
     */
    const val FOLDER_SAVED_TEMPLATES = "templates"

    /**
     * Image files are stored in this folder.
     */
    const val FOLDER_IMAGES = "images"

    /**
     * Watermark files are stored in this folder.
     */
    const val FOLDER_WATERMARKS = ".watermarks"

    /**
     * Exported cover is stored in this folder.
     */
    const val FOLDER_OUTPUT = "Cover"

    /**
     * Fonts are stored in this folder.
     */
    const val FOLDER_FONTS = "fonts/"
    const val FOLDER_LOGS = "logs"
}
