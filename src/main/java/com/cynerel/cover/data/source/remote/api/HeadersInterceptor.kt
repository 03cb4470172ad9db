package com.cynerel.cover.data.source.remote.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every Cover API request carries: the API answers in JSON.
 */
class HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
