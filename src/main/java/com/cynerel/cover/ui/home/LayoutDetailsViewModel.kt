/*
 * Loads the details of one layout item and publishes the outcome as a ResultState through
 * LiveData. fetchLayoutDetails first cancels any earlier request. When offline it posts a
 * no-internet error and stops. Otherwise it records the category and shape, then launches a
 * viewModelScope coroutine that calls the repository. Success posts Success, and an expired
 * session goes to handleSessionExpired. Any other failure is thrown and turned into an Error by
 * the exception handler. isCircularShape depends on state set in fetchLayoutDetails.
 */
package com.cynerel.cover.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cynerel.cover.R
import com.cynerel.cover.base.BaseViewModel
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.source.AppRepositoryImpl
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest
import com.cynerel.cover.utils.ResultState
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManager
import com.cynerel.cover.utils.resourceprovider.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LayoutDetailsViewModel @Inject constructor(
    private val appRepository: AppRepositoryImpl,
    private val connectivityManager: NetworkConnectivityManager,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {
    /**
     * Kept so that the next fetchLayoutDetails call can cancel this request before it starts its
     * own.
     */
    private var fetchLayoutDetailsJob : Job? = null
    var selectedCategoryId: String? = null
    private val _layoutDetailsLiveData: MutableLiveData<ResultState<LayoutDetailModel>> =
        MutableLiveData()

    fun layoutDetailsResultLiveData(): LiveData<ResultState<LayoutDetailModel>> = _layoutDetailsLiveData

    /**
     * requireNotNull throws IllegalArgumentException until a fetchLayoutDetails call has got past
     * the connectivity check.
     */
    val isCircularShape :Boolean
        get() = requireNotNull(_isCircularShape)

    private var _isCircularShape :Boolean?=null


    private fun handleError(text: String) {
        // This uses setValue, so it must run on the main thread; viewModelScope launches on the
        // main dispatcher.
        _layoutDetailsLiveData.value = ResultState.Error(text)
    }

    fun fetchLayoutDetails(categoryId:String,itemId:String,isCircularViewItem:Boolean){
        // The old request is cancelled even when the device is offline, so it is stopped before
        // the no-internet error is posted.
        fetchLayoutDetailsJob?.cancel()
        if (!connectivityManager.isNetworkConnected()) {
            Log.d("SearchText","NO Internet")
            handleError(resourceProvider.getString(R.string.error_message_no_internet))
            return
        }
        // These are assigned only after the connectivity check, so an offline call keeps the
        // previous category and shape.
        selectedCategoryId = categoryId
        _isCircularShape = isCircularViewItem

        // Falls back to a generic error text when the failure carries no usable message
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            val message = throwable.message
            if (message.isNullOrBlank()) {
                handleError(resourceProvider.getString(R.string.error_something_went_wrong))
            } else {
                handleError(message)
            }
        }
        fetchLayoutDetailsJob= viewModelScope.launch(exceptionHandler) {
                val request = LayoutRequest(itemId, categoryId)
                Log.d("fetchLayoutDetailsJob","id: $itemId, categoryId: $categoryId")
                val result = appRepository.fetchLayoutDetail(request)

                if (result.isSuccess) {
                    val layoutDetail = result.requireData()
                    Log.d("VMfetchLayoutDetails", layoutDetail.toString())
                    _layoutDetailsLiveData.value = ResultState.Success(layoutDetail)
                } else {
                    if (result.isSessionExpired) {
                        handleSessionExpired()
                        return@launch
                    }
                    // Rethrown so the exception handler posts an Error; a null or blank message
                    // falls back to the generic text.
                    throw Exception(result.message)
                }
        }
    }


}
