/*
 * Describes one logo category: its background, sticker and text layers, search keywords and
 * optional thumbnail, built on the shared raw category base. The layer lists and the lists
 * themselves are nullable, so readers must allow for both.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.logo

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.BaseRawCategoryItem
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawBackgroundModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawStickerModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawTextModel

data class RawLogoListItemModel(
    val bg: MutableList<RawBackgroundModel?>?,
    var categoryName: String,
    @SerializedName("round_logo") val roundLogo: List<Any>?,
    val searchKeyword: MutableList<String>?,
    val sticker: MutableList<RawStickerModel?>?,
    val text: MutableList<RawTextModel?>?,
    @SerializedName("thumb_image") val thumbImage: String? = null
): BaseRawCategoryItem()
