/*
 * Serializable pair of a position and an optional color value.
 */
package com.cynerel.cover.data.model.classes

import java.io.Serializable

class SelectedColorDataModel(var position: Int, var color: Int?) : Serializable
