/*
 * Serializable wrapper holding a single Categories value.
 */
package com.cynerel.cover.data.model.classes

import java.io.Serializable

data class SubCatModel(
    val categories: Categories
):Serializable
