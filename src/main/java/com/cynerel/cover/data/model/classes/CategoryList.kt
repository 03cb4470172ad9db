/*
 * Mutable Serializable record of a category name, its file, whether it is local, and three
 * directory names.
 */
package com.cynerel.cover.data.model.classes

import java.io.Serializable

class CategoryList(
    var cat_name: String,
    var file_name: String,
    var is_local: Boolean,
    var thumb_directory_name: String,
    var sticker_directory_name: String,
    var background_directory_name: String
):Serializable
