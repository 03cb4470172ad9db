/*
 * One package of layouts from the feed; layoutDetail may be null, and snake_case and isRounded
 * keys are renamed.
 */
package com.cynerel.cover.data.source.remote.model.response

import com.google.gson.annotations.SerializedName

data class PackageDetailHome(
    @SerializedName("category_id")
    val categoryId: String,
    val count: Int,
    val id: String,
    @SerializedName("isRounded")
    val isCircular: Boolean,
    @SerializedName("layout_detail")
    val layoutDetail: List<LayoutDetailHome>?,
    val packageName: String,
    val packageType: String,
)
