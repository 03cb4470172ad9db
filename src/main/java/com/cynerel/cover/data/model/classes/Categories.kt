/*
 * Wraps a list of SubCategories in a Serializable holder under Data.
 */
package com.cynerel.cover.data.model.classes

import java.io.Serializable

data class Categories(
	val Data: ArrayList<SubCategories>
) : Serializable
