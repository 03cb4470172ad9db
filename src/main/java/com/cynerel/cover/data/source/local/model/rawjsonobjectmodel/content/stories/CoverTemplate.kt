/*
 * Describes one cover template: its background, sticker, text and replaceable image layers, plus
 * its category name, search keywords and optional thumbnail, built on the shared raw category
 * base.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.BaseRawCategoryItem

data class CoverTemplate(
    @SerializedName("background") val background: MutableList<Background?>,
    @SerializedName("reelSticker") val reelSticker: MutableList<ReelSticker?>,
    @SerializedName("reeltext") val reeltext: MutableList<ReelText?>,
    var categoryName: String,
    val searchKeyword: MutableList<String?>?,
    @SerializedName("replaceImage") val replaceImage: MutableList<ReplaceImage?>,
    @SerializedName("thumbnailImage") val thumbnailImage: String? = null
): BaseRawCategoryItem()
