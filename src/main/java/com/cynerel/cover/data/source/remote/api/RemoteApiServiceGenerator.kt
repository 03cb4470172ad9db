package com.cynerel.cover.data.source.remote.api

import android.util.Log

import com.cynerel.cover.data.source.remote.api.services.CoverAppRemoteApiService
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the CoverAppRemoteApiService client.
 *
 */
object RemoteApiServiceGenerator {

    /**
     * Base url
     */
    private const val BASE_URL = "https://api-host.example/api/"

    /**
     * Cover app remote api service
     */
    private var coverAppRemoteApiService: CoverAppRemoteApiService? = null

    /**
     * Ok http client
     */
    private val okHttpClient: OkHttpClient by lazy {
        val httpClient = OkHttpClient.Builder()
        // Timeouts are in minutes: connect and read may wait up to 10 minutes, a write up to 20.
        httpClient.connectTimeout(10, TimeUnit.MINUTES)
        httpClient.readTimeout(10, TimeUnit.MINUTES)
        httpClient.writeTimeout(20, TimeUnit.MINUTES)

        // Interceptors run in the order added, so the logging and curl interceptors see the
        // headers HeadersInterceptor sets.
        httpClient.addInterceptor(HeadersInterceptor())
        // Log Interceptor: BASIC writes only the request and response lines, no headers or bodies.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        httpClient.addInterceptor(logging)
        // Each request is also written as a curl command, headers and body included, at verbose
        // level under the tag Ok2Curl, only where that tag is set loggable at VERBOSE.
        httpClient.addInterceptor(CurlInterceptor(object : Logger {
            override fun log(message: String) {
                if (Log.isLoggable("Ok2Curl", Log.VERBOSE)) Log.v("Ok2Curl", message)
            }
        }))
        return@lazy httpClient.build()
    }

    /**
     * Gets cover app remote api service
     */
    fun getClient(): CoverAppRemoteApiService {
        if (coverAppRemoteApiService != null) {
            return coverAppRemoteApiService!!
        }
        // newBuilder keeps the lazy client's connection pool and dispatcher, so each Retrofit
        // built here shares them.
        return Retrofit.Builder().baseUrl(BASE_URL).client(okHttpClient.newBuilder().build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(
                CoverAppRemoteApiService::class.java
            )
    }
}
