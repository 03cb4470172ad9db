/*
 * Declares the contract for the on-device data source: home feed filters and paged content,
 * category content, layout details, fonts, local images and colors. One-shot lookups return
 * UniversalResult, while image, color and font lists come back as Flows.
 */
package com.cynerel.cover.data.source.local

import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.HomeFeedFilterItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.source.remote.model.UniversalResult
import com.cynerel.cover.data.source.remote.model.request.HomeFeedRequest
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest
import com.cynerel.cover.ui.creator.models.TextFont
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import java.util.ArrayList

interface LocalDataSource {

    suspend fun fetchHomeFeedListFilters(): UniversalResult<List<HomeFeedFilterItem>>

    suspend fun fetchHomeFeedContent(
        request: HomeFeedRequest
    ): UniversalResult<Pair<List<FeedCategory>, String?>>

    /**
     * limit defaults to null; LocalAppDataSourceImpl treats a null limit as 10.
     */
    suspend fun fetchSubCategories(
        categoryId: String,
        pageNo: Int,
        limit: Int? = null
    ): UniversalResult<FeedCategory>

    suspend fun fetchLayoutDetail(
        request: LayoutRequest
    ): UniversalResult<LayoutDetailModel>

    /**
     * The font names are passed as an ArrayList; the result type is Any, so callers must cast it.
     */
    suspend fun fetchFontsData(
        downloadFontsList: ArrayList<String>
    ): UniversalResult<Any>

    suspend fun fetchLocalImages(): Flow<List<String>>

    suspend fun fetchLocalColors(): Flow<List<CustomColor>>

    suspend fun getAvailableFontNames(): Flow<List<TextFont>>

    suspend fun downloadFont(fontName: String): ResponseBody?


}
