@file:JvmName("ElementKt")

package com.cynerel.cover.ui.creator.models.element

import android.util.Log
import com.cynerel.cover.data.model.EditorMediaType
import com.cynerel.cover.data.model.MediaModel
import com.cynerel.cover.data.model.TextRatioFactor
import com.cynerel.cover.ui.creator.models.Position

/**
 * Returns null when the text data or sticker is missing. Every media type other than TEXT is
 * treated as a sticker image.
 */
fun MediaModel.toElement(index: Int, frameWidth: Int,
                         textRatioFactor: TextRatioFactor): Element? {

    if (mediaType == EditorMediaType.TEXT) {
        val textData = textData ?: return null
        val (x, y) = getAxisXY(textData.center)
        Log.e("ToElement","textRationFactor : "+ textRatioFactor)
        // Font size scales with frame width, e.g. 0.05 × 1080 × 1.0 = 54. Text starts hidden, and
        // an empty textTransform gives angle 0.
        val element =  Element(
            id = index,
            isVisible = false,
            type = ElementType.Text,
            position = Position(x, y),
            angle = textData.textTransform.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f,
            fontPath = textData.fontName,
            fontSize = textData.fontSize * frameWidth * textRatioFactor.ratioFactor,
            text = textData.text,
            textColor = textData.textColor
        )
        Log.d("toElement", "text : $element, position: ${ textData.center}")
        return element
    } else {
        val sticker = sticker ?: return null
        return Element(
            id = index,
            type = ElementType.Image,
            position = Position(0.5f, 0.5f),
            angle = 0f,
            imagePath = sticker.logoImage
        )
    }
}


// Parses a "{x, y}" style center string (optionally containing "s") into its two coordinates.
fun getAxisXY(center: String): FloatArray {
    // Removes every "s", not only a suffix, so "{0.25, 0.75}" splits into "0.25" and " 0.75".
    // Fewer than two parts throws.
    val xyList = if (center.contains("s")) {
     center.replace("{", "").replace("}", "").replace("s", "").split(",")
    } else {
        center.replace("{", "").replace("}", "").split(",")
    }
    return floatArrayOf(
        xyList[0].toFloat(),
        xyList[1].toFloat()
    )
}
