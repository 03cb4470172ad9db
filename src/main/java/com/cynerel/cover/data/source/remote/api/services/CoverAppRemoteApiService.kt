package com.cynerel.cover.data.source.remote.api.services

import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.source.remote.model.base.CoverRemoteApiResponse
import com.cynerel.cover.data.source.remote.model.request.HomeFeedRequest
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest
import com.cynerel.cover.data.source.remote.model.response.SubCategoryModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Paths are relative to the Retrofit base URL. Both POST calls return Response so the mapper can
 * read the HTTP code before it reads the body.
 */
interface CoverAppRemoteApiService {

    /**
     * @GET - Get fonts from server.
     * Url is not added here, it is supplied elsewhere
     * @param url : the font's full URL
     */
    @GET
    suspend fun fetchFonts(@Url url: String): ResponseBody

    /**
     * fetch layout detail
     * @param layoutRequest : LayoutRequest
     */
    @POST("LayoutDetails")
    suspend fun fetchLayoutDetail(@Body layoutRequest: LayoutRequest): Response<CoverRemoteApiResponse<LayoutDetailModel?>>

    /**
     * fetch categories
     * @param homeFeedRequest : HomeFeedRequest
     */
    @POST("CategoryDetails")
    suspend fun fetchCategories(@Body homeFeedRequest: HomeFeedRequest): Response<CoverRemoteApiResponse<List<SubCategoryModel>>>

}
