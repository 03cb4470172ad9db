/*
 * Tracks a download as idle, in progress, failed with a throwable, or done with optional data.
 */
package com.cynerel.cover.utils

sealed class DownloadStatus {
    object None: DownloadStatus()
    class Progress(val value: Int) : DownloadStatus()
    class Error(val throwable: Throwable) : DownloadStatus()
    class Done(val data: Any? = null) : DownloadStatus()
}
