package com.cynerel.cover.ui.creator.models

import java.io.Serializable

/**
 * Centre of an entity as fractions of the frame: x of its width, y of its height. Java
 * Serializable, as Element parcels it with writeSerializable. Both default to 0.5f, the centre.
 */
data class Position(
    val x: Float = 0.5f,
    val y: Float = 0.5f
) : Serializable
