/*
 * Mutable Serializable color with red, green, blue and alpha float channels.
 */
package com.cynerel.cover.data.model.classes

import java.io.Serializable

class CustomColor(
    var red:Float,
    var green:Float,
    var blue:Float,
    var alpha:Float
):Serializable
