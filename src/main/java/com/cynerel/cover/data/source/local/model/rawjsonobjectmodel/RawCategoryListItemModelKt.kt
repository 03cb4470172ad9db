package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel

import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.RawFeedListItemModel
import com.cynerel.cover.data.source.local.source.ContentType

/**
 * Unlike fromRawFeedListItemModel, this ignores rawData's values and always sets contentType to
 * ContentType.COVER.code and isRoundedView to false.
 */
fun <T> toRawCategoryListItemModel(rawData: RawFeedListItemModel, dataList: List<T>?): RawCategoryListItemModel<T> {
    return RawCategoryListItemModel(rawData.id, rawData.categoryName, ContentType.COVER.code, false, rawData.aspectRatio, rawData.thumbShowCount, dataList)
}
