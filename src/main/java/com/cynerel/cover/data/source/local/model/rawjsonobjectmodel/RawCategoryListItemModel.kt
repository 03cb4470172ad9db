/*
 * Holds one category of a parsed feed: its header fields plus an optional list of items of any
 * type T. Both builders copy id, name, aspect ratio and thumbnail count from a
 * RawFeedListItemModel, drop its filePath and attach the given list as is. They differ only in
 * content type and rounding.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.RawFeedListItemModel
import com.cynerel.cover.data.source.local.source.ContentType

/**
 * Internal data class which used to parse json.
 */
data class RawCategoryListItemModel<T>(
        val id: String,
        val categoryName: String,
        val contentType: Int,
        val isRoundedView: Boolean,
        @SerializedName("sizeRatio")
        val aspectRatio: String,
        val thumbShowCount: Int,
        val dataList: List<T>?
) {
    companion object {
        fun <T> fromRawFeedListItemModel(rawData: RawFeedListItemModel, dataList: List<T>?): RawCategoryListItemModel<T> {
            return RawCategoryListItemModel(
                    rawData.id, rawData.categoryName, rawData.contentType, rawData.isRoundedView,
                    rawData.aspectRatio, rawData.thumbShowCount,
                    dataList)
        }
    }
}

fun <T> toRawCategoryListItemModel(rawData: RawFeedListItemModel, dataList: List<T>?): RawCategoryListItemModel<T> {
    // Unlike the companion builder, this ignores the source's contentType and isRoundedView and
    // sets ContentType.COVER.code and false instead.
    return RawCategoryListItemModel(rawData.id, rawData.categoryName, ContentType.COVER.code, false, rawData.aspectRatio, rawData.thumbShowCount, dataList)
}
