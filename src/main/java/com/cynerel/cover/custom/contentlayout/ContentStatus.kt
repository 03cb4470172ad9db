package com.cynerel.cover.custom.contentlayout

/**
 * States accepted by ContentLayout.setContentStatus; Loading defaults to false, which hides
 * progress.
 */
sealed class ContentStatus {
    object DataAvailable : ContentStatus()
    class Loading(val status: Boolean = false) : ContentStatus()
    class DataNotAvailable(val text: String?) : ContentStatus()
    class Failed(val text: String?) : ContentStatus()
}
