/*
 * Holds a Java-serializable width and height, both defaulting to 0.2.
 */
package com.cynerel.cover.ui.creator.models

import java.io.Serializable

data class ImageSize(
    val width: Float = 0.2f,
    val height: Float = 0.2f
) : Serializable
