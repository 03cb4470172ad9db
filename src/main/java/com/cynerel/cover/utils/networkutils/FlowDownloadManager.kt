package com.cynerel.cover.utils.networkutils

import com.cynerel.cover.utils.DownloadStatus
import com.cynerel.cover.utils.downloader.saveTo
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a URL into a file as a flow: Progress (0-100, only when the length is known), then
 * Done with the file, or Error; the flow completes after either.
 */
object FlowDownloadManager {

    private val client: OkHttpClient by lazy { OkHttpClient() }

    fun downloadData(url: String, file: File): Flow<DownloadStatus> = flow {
        val request = Request.Builder().url(url).build()
        // The body goes to a temporary file first, so a failed download leaves no file behind.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            val body = response.body ?: throw IOException("empty response for $url")
            body.saveTo(file) { emit(DownloadStatus.Progress(it)) }
        }
        emit(DownloadStatus.Done(file))
    }.catch { emit(DownloadStatus.Error(it)) }
        .flowOn(Dispatchers.IO)
}
