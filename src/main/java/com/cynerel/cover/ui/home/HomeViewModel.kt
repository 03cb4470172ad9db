package com.cynerel.cover.ui.home

import com.cynerel.cover.data.model.EditorMediaType
import com.cynerel.cover.data.model.MediaModel

// region Extensions

private fun ArrayList<MediaModel>.mapToFontNameListOnly(): ArrayList<String> {
    // Keeps only TEXT items, in list order with duplicates; empty input gives an empty list. TEXT
    // items must carry textData.
    val fontNamesList = arrayListOf<String>()

    this.forEach { mediaModel ->
        if (mediaModel.mediaType == EditorMediaType.TEXT) {
            fontNamesList.add(mediaModel.textData!!.fontName)
        }
    }
    return fontNamesList
}



// endregion
