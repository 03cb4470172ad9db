/*
 * Holds the nullable list of logo category items read from JSON.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.logo

data class Categories(val Data: MutableList<RawLogoListItemModel>?)
