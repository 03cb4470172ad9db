package com.cynerel.cover.data.source.remote.model.base

import com.google.gson.annotations.SerializedName

/**
 * CoverRemoteApiResponse
 */
data class CoverRemoteApiResponse<T>(

    @SerializedName("data")
    val data: T? = null

) : BaseCoverApiResponse()
