/*
 * Serializable holder for an int value with optional color and position.
 */
package com.cynerel.cover.data.model.classes

import java.io.Serializable

class SavedColorDataModel(  var value: Int, var color:Int?,   var position:Int?)  : Serializable
