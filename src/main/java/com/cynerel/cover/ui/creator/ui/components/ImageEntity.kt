/*
 * Draws an image element inside the editor as a box sized from the element's fractional size and
 * the editor's pixel dimensions, converted to dp through the current density. Coil loads the image
 * asynchronously from the element's path into the box. The element's custom color, when present,
 * tints the image, and its opacity fades it.
 */
package com.cynerel.cover.ui.creator.ui.components

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cynerel.cover.ui.creator.models.ImageSize
import com.cynerel.cover.ui.creator.models.element.Element
import com.cynerel.cover.ui.creator.ui.editor.EditorController
import com.cynerel.cover.utils.toColor

@Composable
fun ImageEntity(index: Int, imageElement: Element, controller: EditorController, modifier: Modifier = Modifier) {
    // A missing size falls back to a default ImageSize.
    val imageSize = imageElement.imageSize ?: ImageSize()
    val originalWidth = imageSize.width
    val originalHeight = imageSize.height
    // The controller's editorSize holder is captured once and kept across recomposition. Its value
    // supplies editor width and height as a pixel pair.
    val editorSize by rememberSaveable { mutableStateOf(controller.editorSize) }
    val editorWidth = editorSize.value.first
    val editorHeight = editorSize.value.second
    // Image sizes are fractions of the editor area (measured in px), so width 0.5 in a 400 px
    // editor gives 200 px.
    val density = LocalDensity.current
    val imageWidthDp = with(density) { (editorWidth * originalWidth).toDp() }
    val imageHeightDp = with(density) { (editorHeight * originalHeight).toDp() }
    val customColor = imageElement.customColor
    val tintColor = customColor?.toColor()
    val opacity = imageElement.opacity
    // Without a custom color no filter is applied, so the image keeps its own colors.
    val colorFilter = if (tintColor != null) ColorFilter.tint(tintColor) else null
    Log.e("ImageEntity", "ImageEntity called here.. ${imageElement.id}")
    Log.e("ImageEntity", "viewWidth: $imageWidthDp, viewHeight: $imageHeightDp")

    Log.e("ImageEntity", "opacity: ${opacity?.let { it * 0.01f } ?: 1f}")
    Box(
        modifier = modifier
            .size(width = imageWidthDp, height = imageWidthDp),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = imageElement.imagePath,
            contentDescription = "Image",
            modifier = Modifier.fillMaxSize(),
            alpha = opacity?.let { it * 0.01f } ?: 1f,
            colorFilter = colorFilter
        )
    }
}
