/*
 * Exposes a session-expired signal as LiveData: handleSessionExpired pushes Unit to observers of
 * onSessionExpiredResponse.
 */
package com.cynerel.cover.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cynerel.cover.data.source.AppRepositoryImpl

abstract class BaseViewModel : ViewModel() {

    private var appRepository: AppRepositoryImpl? = null

    private val _sessionExpiredNotice = MutableLiveData<Unit>()
    fun onSessionExpiredResponse(): LiveData<Unit> = _sessionExpiredNotice


    suspend fun handleSessionExpired() {
        // Setting value directly requires the main thread; being suspend does not switch threads
        // here.
        _sessionExpiredNotice.value = Unit
    }
}
