package com.cynerel.cover.data.source.remote.mapper

import com.cynerel.cover.data.source.remote.model.UniversalResult
import com.cynerel.cover.data.source.remote.model.base.CoverRemoteApiResponse
import retrofit2.Response

/**
 * CoverApiResponseMapper : BaseCoverApiResponseMapper
 */
open class CoverApiResponseMapper : BaseCoverApiResponseMapper() {

    /**
     * Extract from base response and create UniversalResult object
     * Response<CoverRemoteApiResponse<T>>
     */
    fun <T> processObjectResponse(response: Response<CoverRemoteApiResponse<T?>>): UniversalResult<T> {
        // Starts with the real HTTP code and reason phrase, so every error path keeps the status
        // that isSuccess and isSessionExpired check.
        val result = UniversalResult<T>(response.code(), response.message(), null)
        if (!response.isSuccessful) { // Here comes the Http errors (wrong url, bad req, server error etc.. )
            // Only 500 and 400 get fixed text. A 404 with reason "Not Found" becomes "API Error
            // 404 : Not Found".
            result.message = when (response.code()) {
                500 -> {
                    SERVER_ERROR_MESSAGE
                }
                400 -> {
                    ERROR_SOMETHING_WENT_WRONG
                }
                else -> {
                    "API Error " + response.code() + " : " + response.message()
                }
            }
            return result
        }

        // From here on, the Http Response will be always successful (with 200 response code) And
        // my Succes depends on Result->BaseCoverAppResult->Success property value from server ;
        val baseResult = response.body()
            ?: // System error, server did not return any result  (Empty response)
            return UniversalResult<T>(
                response.code(),
                "Empty Response : " + response.code() + " : " + response.message(),
                null
            )
        // The HTTP code is still 2xx here, so setManualError is the only thing that makes
        // isSuccess false for success = false.
        return if (!baseResult.isSuccess) { // Controlled error returned from server with error message
            result.setManualError()
            result.message = baseResult.message ?: ""
            result
        } else { // success Http response, we will return the data object here
            // data can be null even on success, as it can for an empty body above, so check it
            // before calling requireData.
            UniversalResult<T>(
                response.code(),
                baseResult.message ?: "",
                baseResult.data
            )
        }
    }

}
