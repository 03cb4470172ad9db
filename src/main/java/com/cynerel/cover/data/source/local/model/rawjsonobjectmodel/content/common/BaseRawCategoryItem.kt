package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common

/**
 * Parent of the raw logo, highlight and cover items; LocalContentProvider numbers each item's id.
 */
open class BaseRawCategoryItem {
    var id: Int = 0
}
