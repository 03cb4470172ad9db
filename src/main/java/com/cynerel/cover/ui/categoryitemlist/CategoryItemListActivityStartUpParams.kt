/*
 * Holds the intent extra keys that carry a category's id, name and shape flag.
 */
package com.cynerel.cover.ui.categoryitemlist

object CategoryItemListActivityStartUpParams {
    const val EXTRA_KEY_CATEGORY_ID = "extra.key.category.id"
    const val EXTRA_KEY_CATEGORY_NAME = "extra.key.category.name"
    const val EXTRA_KEY_IS_CIRCULAR_SHAPE = "extra.key.is.circular.shape"
}
