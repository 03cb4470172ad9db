/*
 * Carries one sub-category from a Gson-parsed response. Its package details come from the
 * "package_detail" key and may be null.
 */
package com.cynerel.cover.data.source.remote.model.response

import com.google.gson.annotations.SerializedName

data class SubCategoryModel(
    val id: String,
    val categoryName: String,
    val categoryType: String,
    @SerializedName("package_detail")
    val packageDetail: List<PackageDetailHome>?=null
)
