package com.cynerel.cover.utils.networkutils

import com.cynerel.cover.utils.ResultState
import java.io.File
import java.io.FileOutputStream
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
                    // Opening the stream creates or truncates the file before the body is checked
                    // for null.
                    val fos = FileOutputStream(file)
                    response.body?.let {
                        // bytes() buffers the whole body in memory before writing, and reading it
                        // through the wrapped body is what drives the progress callback.
                        fos.write(it.bytes())
                        fos.close()
                    }
                } catch (e: Exception) {
                    // Errors are printed and the block yields Unit instead of rethrowing.
                    e.printStackTrace()
                    Unit
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Unit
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
