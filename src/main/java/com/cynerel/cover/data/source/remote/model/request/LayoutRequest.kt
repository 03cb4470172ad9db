/*
 * Layout detail request body, naming a layout and its category.
 */
package com.cynerel.cover.data.source.remote.model.request

class LayoutRequest(
    val id: String,
    val categoryId: String
)
