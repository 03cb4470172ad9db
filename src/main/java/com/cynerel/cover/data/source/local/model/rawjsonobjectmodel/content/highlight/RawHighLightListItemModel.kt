/*
 * Describes one highlight category parsed from JSON, with its backgrounds, stickers, text layers,
 * search keywords and thumbnail string, and extends BaseRawCategoryItem. The keys round_logo and
 * thumb_image are mapped through SerializedName, and round_logo is typed as List<Any>, so Gson
 * leaves its entries untyped.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.highlight

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.BaseRawCategoryItem
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawBackgroundModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawStickerModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawTextModel

/**
 * categoryName is the only var, so it can be reassigned after parsing; the null default on
 * thumbImage applies only when the class is built from Kotlin code.
 */
data class RawHighLightListItemModel(
    val bg: List<RawBackgroundModel>?,
    var categoryName: String,
    @SerializedName("round_logo")
    val roundLogo: List<Any>?,
    val searchKeyword: List<String>?,
    val sticker: List<RawStickerModel>?,
    val text: List<RawTextModel>?,
    @SerializedName("thumb_image")
    val thumbImage: String? = null
) : BaseRawCategoryItem() {
}
