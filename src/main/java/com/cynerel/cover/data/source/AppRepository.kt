/*
 * Declares the data operations the app needs for the home feed, layout details, fonts, images and
 * colors. Network-style results come back wrapped in UniversalResult, and the local font, image
 * and color lists are exposed as Flows. A font download returns a raw ResponseBody, or null.
 */
package com.cynerel.cover.data.source

import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.HomeFeedFilterItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.source.remote.model.UniversalResult
import com.cynerel.cover.data.source.remote.model.request.HomeFeedRequest
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest
import com.cynerel.cover.ui.creator.models.TextFont

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface AppRepository {
    suspend fun fetchHomeFeedListFilters(): UniversalResult<List<HomeFeedFilterItem>>
    /**
     * The result pairs the feed categories with a nullable String that the caller receives
     * alongside them.
     */
    suspend fun fetchHomeFeedContent(request: HomeFeedRequest): UniversalResult<Pair<List<FeedCategory>, String?>>
    suspend fun fetchLayoutDetail(request: LayoutRequest): UniversalResult<LayoutDetailModel>
    suspend fun fetchFontsData(downloadFontsList: ArrayList<String>): UniversalResult<Any>
    suspend fun downloadFont(fontName: String): ResponseBody?
    suspend fun fetchLocalFonts(): Flow<List<TextFont>>
    suspend fun fetchLocalImages(): Flow<List<String>>
    suspend fun fetchColors(): Flow<List<CustomColor>>
    /**
     * limit defaults to null, so callers can leave it out; the implementation receives that null
     * as is.
     */
    suspend fun fetchSubCategories(categoryId: String, pageNo: Int, limit: Int? = null): UniversalResult<FeedCategory>
}
