/*
 * Represents a download as a success with a file name and data, a failure with an exception, or
 * loading with an integer progress.
 */
package com.cynerel.cover.utils

sealed class DownloadResult<out R> {
    data class Success<out T>(val fileName: String, val data: T) : DownloadResult<T>()
    data class Error(val exception: Exception) : DownloadResult<Nothing>()
    data class Loading(val progress: Int) : DownloadResult<Nothing>()

    /**
     * Member extensions, so they can be called only within DownloadResult's scope.
     */
    val DownloadResult<*>.succeeded
        get() = this is Success && data != null

    fun <T> DownloadResult<T>.successOr(fallback: T): T {
        return (this as? Success<T>)?.data ?: fallback
    }
}
