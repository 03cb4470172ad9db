/*
 * Loads a category's items page by page from the repository and exposes them, with loading and
 * error state, through LiveData. setInitData stores the category and starts the first fetch. Each
 * later fetchContentList call requests the page after the last one that returned items and appends
 * it to one accumulated list. Failures before any page has loaded become a full-screen
 * ContentStatus, and later ones become a pagination status row.
 */
package com.cynerel.cover.ui.categoryitemlist

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cynerel.cover.R
import com.cynerel.cover.base.BaseViewModel
import com.cynerel.cover.custom.contentlayout.ContentStatus
import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.FeedCategoryItem
import com.cynerel.cover.data.source.AppRepositoryImpl
import com.cynerel.cover.ui.common.pagination_content_status.PaginationContentStatus
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManager
import com.cynerel.cover.utils.resourceprovider.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryItemListViewModel @Inject constructor(
    private val appRepository: AppRepositoryImpl,
    private val connectivityManager: NetworkConnectivityManager,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    companion object {
        private const val ITEM_PER_PAGE_LIMIT = 300
    }

    /**
     * Each request reads this, so setInitData must run before fetchContentList.
     */
    lateinit var categoryId: String
    var categoryName: String? = null
    private var fetchContentJob: Job? = null
    var isCircularShapeCategory: Boolean = false

    /**
     * Last page that returned items; 0 means none has loaded yet, and that decides how handleError
     * reports a failure.
     */
    private var pageNo: Int = 0
    /**
     * Set false when a page comes back empty or the first page fails; this class only writes it.
     */
    var hasMoreItems: Boolean = true


    private val _contentStatusLiveData = MutableLiveData<ContentStatus>()
    private val paginationContentStatusList = arrayListOf<PaginationContentStatus>()
    private val _paginationContentStatusLiveData = MutableLiveData<List<PaginationContentStatus>>()

    private var _contentList = arrayListOf<FeedCategoryItem>()
    private val _contentLiveData = MutableLiveData<FeedCategory>()

    fun setInitData(categoryId: String, categoryName: String?, isCircularShapeCategory: Boolean) {
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.isCircularShapeCategory = isCircularShapeCategory
        fetchContentList()
    }


    fun contentStatus(): LiveData<ContentStatus> = _contentStatusLiveData
    fun paginationContentStatus(): LiveData<List<PaginationContentStatus>> = _paginationContentStatusLiveData

    fun showPaginationLoading() {
        paginationContentStatusList.clear()
        paginationContentStatusList.add(PaginationContentStatus.setProgressingStatus(true))
        // Observers get a fresh copy each time, so clearing the backing list later leaves the
        // posted value unchanged.
        _paginationContentStatusLiveData.value = paginationContentStatusList.toMutableList()
    }

    private fun hidePaginationContentLoader() {
        paginationContentStatusList.clear()
        paginationContentStatusList.add(PaginationContentStatus.setProgressingStatus(false))
        _paginationContentStatusLiveData.value = paginationContentStatusList.toMutableList()
    }

    private fun showPaginationContentError(text: String) {
        paginationContentStatusList.clear()
        paginationContentStatusList.add(PaginationContentStatus.setErrorStatus(text))
        _paginationContentStatusLiveData.value = paginationContentStatusList.toMutableList()
    }


    private fun handleError(text: String) {
        // With page 1 loaded, a failure on page 2 keeps the shown items and adds an error row.
        if (pageNo >= 1) {
            showPaginationContentError(text)
        } else {
            hasMoreItems = false
            _contentStatusLiveData.value = ContentStatus.Failed(text)
        }
    }

    private fun handleEmptyList() {
        showNoDataAvailable()
    }

    private fun showNoDataAvailable() {
        _contentStatusLiveData.value = ContentStatus.DataNotAvailable(resourceProvider.getString(R.string.message_no_data_available))
    }


    fun contentLiveData(): LiveData<FeedCategory> = _contentLiveData

    fun fetchContentList() {
        Log.i("cateItemList", "fetchContentList called")
        // Cancelling first keeps two requests from both appending items and advancing pageNo.
        this.fetchContentJob?.cancel()

        if (!connectivityManager.isNetworkConnected()) {
            handleError(resourceProvider.getString(R.string.error_message_no_internet))
            return
        }
        // This also receives the exception thrown below for a failed result; a null or blank
        // message falls back to the generic text.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.message.let { text ->
                if (text.isNullOrBlank()) {
                    handleError(resourceProvider.getString(R.string.error_something_went_wrong))
                } else {
                    handleError(text)
                }
            }
        }

        fetchContentJob = viewModelScope.launch(handler) {
            // pageNo moves only after a page returns items. From 0 this requests page 1, and after
            // a full page 1 the next call asks for page 2. A failed or empty page is requested
            // again under the same number.
            val curPage = pageNo.inc()
            val result = appRepository.fetchSubCategories(categoryId, curPage, ITEM_PER_PAGE_LIMIT)

            if (result.isSuccess) {
                val content = result.requireData().itemList
                if (content.isNotEmpty()) {
                    pageNo = curPage
                } else {
                    hasMoreItems = false
                }
                _contentList.addAll(content)
                // This checks the accumulated list, so an empty later page keeps the earlier items
                // while an empty first page shows the no-data status.
                if (_contentList.isEmpty()) {
                    handleEmptyList()
                } else {
                    // Posting a snapshot means later appends do not change the value observers
                    // hold.
                    _contentLiveData.value = result.requireData().copy(itemList = _contentList.toMutableList())
                }

                hidePaginationContentLoader()
            } else {
                if (result.isSessionExpired) {
                    handleSessionExpired()
                } else {
                    throw Exception(result.message)
                }
            }
        }

    }


}
