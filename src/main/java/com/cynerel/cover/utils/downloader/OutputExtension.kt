package com.cynerel.cover.utils.downloader

object OutputExtension {
    /**
     * Tries to find a matching extension to the given media type of a file or returns
     * the [UNKNOWN] if it is not found.
     *
     * @param type Given type for a specific file.
     * @return a string identifying the extension of the file.
     */
    fun fromMediaType(type: Int) = when {
        // Every photo type maps to .png, whatever format the media itself has.
        MediaType.isPhoto(type) -> PNG
        MediaType.isFont(type) -> FONT
        else -> UNKNOWN
    }

    /**
     * Fallback for any type that is neither a photo nor a font.
     */
    const val UNKNOWN = ".whatfile"
    const val PNG = ".png"
    const val FONT = ".ttf"

}
