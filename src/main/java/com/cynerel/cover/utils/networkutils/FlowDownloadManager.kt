package com.cynerel.cover.utils.networkutils

import com.cynerel.cover.utils.DownloadStatus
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
        val partFile = File(file.parentFile, file.name + ".part")
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code} for $url")
                }
                val body = response.body ?: throw IOException("empty response for $url")
                val total = body.contentLength()
                file.parentFile?.mkdirs()
                var copied = 0L
                var lastProgress = -1
                body.byteStream().use { input ->
                    partFile.outputStream().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            copied += read
                            if (total > 0) {
                                val progress = (copied * 100 / total).toInt()
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    emit(DownloadStatus.Progress(progress))
                                }
                            }
                        }
                    }
                }
                if (!partFile.renameTo(file)) {
                    throw IOException("cannot write ${file.path}")
                }
            }
        } finally {
            partFile.delete()
        }
        emit(DownloadStatus.Done(file))
    }.catch { emit(DownloadStatus.Error(it)) }
        .flowOn(Dispatchers.IO)
}
