/*
 * Implements RemoteDataSource on top of an injected CoverAppRemoteApiService and
 * CoverApiResponseMapper. A layout-detail request goes to the injected service, and the mapper
 * turns the raw response into a UniversalResult. A font download bypasses the injected service:
 * each call builds its own OkHttpClient and Retrofit instance, derives a base URL from the font's
 * full URL, and returns the unmapped ResponseBody. Nothing is cached between calls beyond the two
 * injected collaborators.
 */
package com.cynerel.cover.data.source.remote

import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.HomeFeedFilterItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.source.remote.api.services.CoverAppRemoteApiService
import com.cynerel.cover.data.source.remote.mapper.CoverApiResponseMapper
import com.cynerel.cover.data.source.remote.model.UniversalResult
import com.cynerel.cover.data.source.remote.model.request.HomeFeedRequest
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest
import com.cynerel.cover.utils.ApiConstants

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Contract between data layer class and this class.
 *
 * @property coverAppRemoteApiService
 * @property coverApiResponseMapper
 */
class RemoteAppDataSourceImpl @Inject constructor(
    private val coverAppRemoteApiService: CoverAppRemoteApiService,
    private val coverApiResponseMapper: CoverApiResponseMapper
) : RemoteDataSource {

    override suspend fun fetchHomeFeedListFilters(): UniversalResult<List<HomeFeedFilterItem>> {
        TODO("Not yet implemented")
    }

    override suspend fun fetchHomeFeedContent(request: HomeFeedRequest): UniversalResult<Pair<List<FeedCategory>, String?>> {
        TODO("Not yet implemented")
    }

    override suspend fun fetchSubCategories(
        categoryId: String,
        pageNo: Int,
        limit: Int?,
    ): UniversalResult<FeedCategory> {
        TODO("Not yet implemented")
    }

    /**
     * Suspends on the service call, then passes the response unchanged to processObjectResponse,
     * which alone decides the UniversalResult that comes back.
     */
    override suspend fun fetchLayoutDetail(request: LayoutRequest): UniversalResult<LayoutDetailModel> {
        val response = coverAppRemoteApiService.fetchLayoutDetail(request)
        return coverApiResponseMapper.processObjectResponse(response)
    }

    override suspend fun fetchFontsData(downloadFontsList: ArrayList<String>): UniversalResult<Any> {
        TODO("Not yet implemented")
    }

    /**
     * fontName is appended to the fixed path exactly as given, with no separator added.
     */
    override suspend fun downloadFont(fontName: String): ResponseBody {
        // A fresh client, separate from the shared API client
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .build()
        // The font's URL goes to fetchFonts whole; Retrofit still needs a base URL that ends in "/".
        val fontUrl = ApiConstants.hostUrl("https://fonts-host.example/Story/StoryCover/Fonts" + fontName)
        val retrofit = Retrofit.Builder()
            .baseUrl(fontUrl.substringBeforeLast("/") + "/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The caller must close the returned ResponseBody.
        return retrofit.create(CoverAppRemoteApiService::class.java).fetchFonts(fontUrl)
    }
}
