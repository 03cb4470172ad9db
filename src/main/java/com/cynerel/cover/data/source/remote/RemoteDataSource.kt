package com.cynerel.cover.data.source.remote

import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.HomeFeedFilterItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.source.remote.model.UniversalResult
import com.cynerel.cover.data.source.remote.model.request.HomeFeedRequest
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest

import okhttp3.ResponseBody

/**
 * This is contract between data-layer and server.
 *
 *  Supposed to create function that will talk with server.
 * "Not to worry that what mechanism will be used to connect with network"
 */
interface RemoteDataSource {

    // Home Feed Screen APIs
    suspend fun fetchHomeFeedListFilters(): UniversalResult<List<HomeFeedFilterItem>>
    suspend fun fetchHomeFeedContent(request: HomeFeedRequest): UniversalResult<Pair<List<FeedCategory>, String?>>
    /**
     * The null default for limit lives here; overrides inherit it, since Kotlin forbids restating
     * a default in an override.
     */
    suspend fun fetchSubCategories(categoryId: String, pageNo: Int, limit: Int? = null): UniversalResult<FeedCategory>

    // Editor Screen APIs
    suspend fun fetchLayoutDetail(request: LayoutRequest): UniversalResult<LayoutDetailModel>
    suspend fun fetchFontsData(downloadFontsList: ArrayList<String>): UniversalResult<Any>

    // used this API remote for fetching font as there is a different base url for fonts
    // and need to create another base url only for fetching fonts
    suspend fun downloadFont(fontName: String): ResponseBody
}
