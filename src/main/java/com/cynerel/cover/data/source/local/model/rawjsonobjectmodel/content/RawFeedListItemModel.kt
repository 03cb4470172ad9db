package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content

import com.google.gson.annotations.SerializedName

/**
 * Internal data class which used to parse json.
 */
data class RawFeedListItemModel(
        val id: String,
        val categoryName: String,
        val contentType: Int,
        val filePath: String,
        val isRoundedView: Boolean,
        @SerializedName("sizeRatio")
        val aspectRatio: String,
        val thumbShowCount: Int
)
