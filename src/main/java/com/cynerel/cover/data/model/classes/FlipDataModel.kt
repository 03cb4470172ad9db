/*
 * Mutable Serializable pair of nullable floats, valuex and valuey.
 */
package com.cynerel.cover.data.model.classes

import java.io.Serializable

class FlipDataModel(
    var valuex:Float?,var valuey:Float?
):Serializable
