package com.cynerel.cover.utils.networkutils

import com.cynerel.cover.utils.ResultState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadManager {


    suspend fun downloadFile(
        url: String,
        file: File,
        downloadProgressFun: ((bytesRead: Long, contentLength: Long, done: Boolean) -> Unit)
    ): ResultState<Any> {

        return runSafeAsync {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()

                // Wraps the response body so download progress is reported to the caller
                val okHttpClient = OkHttpClient.Builder().addNetworkInterceptor(
                    Interceptor {
                        val originalResponse = it.proceed(it.request())
                        // The !! assumes every network response carries a body.
                        originalResponse.newBuilder()
                            .body(
                                ProgressResponseBody(
                                    originalResponse.body!!,
                                    downloadProgressFun
                                )
                            )
                            .build()
                    }
                ).build()

                try {
                    val response = okHttpClient.newCall(request).execute()
                    // An error status carries an error page, not the file, so nothing is written.
                    if (!response.isSuccessful) {
                        response.close()
                        throw IOException(getCommonErrorMessage(response.code))
                    }
                    response.body?.let {
                        // bytes() buffers the whole body in memory before the file is opened, and
                        // reading it through the wrapped body is what drives the progress callback.
                        val bytes = it.bytes()
                        FileOutputStream(file).use { fos -> fos.write(bytes) }
                    }
                } catch (e: Exception) {
                    // Errors are printed and rethrown, so runSafeAsync returns them as an Error.
                    e.printStackTrace()
                    throw e
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

    }


    data class FileProgress(val bytesRead: Long, val contentLength: Long, val isDone: Boolean)
    /**
     * Codes other than 400, 401 and 404 get the generic message.
     */
    fun getCommonErrorMessage(code: Int): String{
        return when(code){
            400 -> "This request is wrong"
            401 -> "You are not authorised to access this file"
            404 -> "The file/page is not found"
            else ->{"Something gone wrong"}
        }
    }
}
