/*
 * Serves the app's feed, layout, font, image and color requests from on-device sources instead of
 * the network. Most one-shot calls pass their arguments to LocalContentProvider and hand the raw
 * result to LocalContentMapper, which builds the UniversalResult returned to callers. Images,
 * colors and fonts are returned as Flows instead, with colors and fonts read straight from
 * AssetUtil. The class keeps no state of its own beyond its three injected collaborators, so the
 * methods can be called in any order.
 */
package com.cynerel.cover.data.source.local

import android.util.Log
import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.HomeFeedFilterItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.source.local.mapper.LocalContentMapper
import com.cynerel.cover.data.source.local.model.RawFeedItemLayoutDetails
import com.cynerel.cover.data.source.local.model.RawLocalHomeFeedCategory
import com.cynerel.cover.data.source.local.source.LocalContentProvider
import com.cynerel.cover.data.source.remote.model.UniversalResult
import com.cynerel.cover.data.source.remote.model.request.HomeFeedRequest
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest
import com.cynerel.cover.ui.creator.models.TextFont
import com.cynerel.cover.utils.AssetUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import java.io.File
import javax.inject.Inject

class LocalAppDataSourceImpl @Inject constructor(
    private val localContentProvider: LocalContentProvider,
    private val localContentMapper: LocalContentMapper,
    private val assetUtil: AssetUtil

) : LocalDataSource {

    override suspend fun fetchHomeFeedListFilters(): UniversalResult<List<HomeFeedFilterItem>> {
        val data = localContentProvider.fetchHomeFeedListFilters()
        return localContentMapper.processHomeContentFilterResponse(data)
    }

    override suspend fun fetchHomeFeedContent(request: HomeFeedRequest): UniversalResult<Pair<List<FeedCategory>, String?>> {
        // Routes on the numeric category id: 0 to 3 each pick a provider query, and any other id
        // (for example 7 or -1) falls back to the all-content query, so an unknown category never
        // fails here.
        val rawData = when(request.categoryId) {
            0 -> localContentProvider.fetchAllContent(request.page, request.limit, request.searchText)
            1 -> localContentProvider.fetchLogosContent(request.page, request.limit, request.searchText)
            2 -> localContentProvider.fetchHighLightContent(request.page, request.limit, request.searchText)
            3 -> localContentProvider.fetchCoversContent(request.page, request.limit, request.searchText)
            else ->  localContentProvider.fetchAllContent(request.page, request.limit, request.searchText)
        }
        return localContentMapper.processHomeContent(rawData)
    }

    override suspend fun fetchSubCategories(
        categoryId: String,
        pageNo: Int,
        limit: Int?
    ): UniversalResult<FeedCategory> {

        Log.d("fetchSubCategories", "categoryId: $categoryId, pageNo: $pageNo, limit: $limit")

        // A null limit becomes 10, so fetchSubCategories("x", 1) asks for 10 items. A null
        // provider response is thrown as an exception rather than returned as an error result, so
        // callers must catch it.
        val rawResponse = localContentProvider.fetchCategoryContentList(categoryId, pageNo, limit ?: 10) ?: throw Exception("null raw response")

        return localContentMapper.processCategoryContentListRawResponse(rawResponse)

    }

    override suspend fun fetchLayoutDetail(request: LayoutRequest): UniversalResult<LayoutDetailModel> {
        // The layout is looked up by the request's category id together with its item id.
        val rawResponse = localContentProvider.fetchLayoutDetails(request.categoryId, request.id)
        Log.d("FetchLayoutDetail",rawResponse.toString())
        return localContentMapper.processLayoutDetailsResponse(rawResponse)
    }

    override suspend fun fetchFontsData(downloadFontsList: ArrayList<String>): UniversalResult<Any> {
        val fontFile = localContentProvider.fetchFontsData(downloadFontsList)
        Log.d("RawResponse",fontFile.length().toString())
        // The mapper receives the File's path string, not its contents; only the length is read
        // here, for the log.
        return localContentMapper.processFontData(fontFile.toString())
    }

    override suspend fun fetchLocalImages(): Flow<List<String>> {
        return flow {
            // Collectors always get an empty list first, then the provider's image list. flowOn
            // runs both emissions, including the provider call, on Dispatchers.IO.
            emit(emptyList())
            emit(localContentProvider.fetchLocalImages())
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchLocalColors(): Flow<List<CustomColor>> {
        // There is no flowOn here, so getLocalColors runs in whatever context collects the flow.
        return flow {
            emit(assetUtil.getLocalColors())
        }
    }

    // Emits the text fonts provided by AssetUtil
    override suspend fun getAvailableFontNames(): Flow<List<TextFont>>  {
        return flow {
            emit(assetUtil.getTextFonts())
        }
    }


    override suspend fun downloadFont(fontName: String): ResponseBody? {
        return null
    }

}
