/*
 * Drives the home screen. It loads feed filters and paginated feed content from AppRepositoryImpl,
 * tracks the search text, selected filter and page number, and reports list, empty, error and
 * pagination states through LiveData. fetchHomeContent is the central path, and
 * onSelectedContentFilter and searchContent reset paging before calling it again. A second part
 * prepares templates for editing: prepareTemplate downloads the images and fonts in parallel with
 * RxJava, prepareLocalTemplate points the layout at the downloaded files, and
 * checkCacheAssetsAvailable downloads missing fonts through coroutine flows.
 */
package com.cynerel.cover.ui.home

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cynerel.cover.R
import com.cynerel.cover.base.BaseViewModel
import com.cynerel.cover.custom.contentlayout.ContentStatus
import com.cynerel.cover.data.model.EditorMediaType
import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.MediaModel
import com.cynerel.cover.data.source.AppRepositoryImpl
import com.cynerel.cover.data.source.remote.model.request.HomeFeedRequest
import com.cynerel.cover.ui.common.pagination_content_status.PaginationContentStatus
import com.cynerel.cover.ui.home.tabadapter.HomeTabAdapterItem
import com.cynerel.cover.utils.ApiConstants
import com.cynerel.cover.utils.DownloadResult
import com.cynerel.cover.utils.DownloadStatus
import com.cynerel.cover.utils.ERROR_TYPE
import com.cynerel.cover.utils.FileUtil
import com.cynerel.cover.utils.Resource
import com.cynerel.cover.utils.ResultState
import com.cynerel.cover.utils.SingleLiveEvent
import com.cynerel.cover.utils.SizeFromImage
import com.cynerel.cover.utils.networkutils.FlowDownloadManager
import com.cynerel.cover.utils.networkutils.FetchState
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManager
import com.cynerel.cover.utils.networkutils.NetworkStatus
import com.cynerel.cover.utils.networkutils.NetworkStatusTracker
import com.cynerel.cover.utils.resourceprovider.ResourceProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val appRepository: AppRepositoryImpl,
    private val connectivityManager: NetworkConnectivityManager,
    private val resourceProvider: ResourceProvider,
    private val networkStatusTracker: NetworkStatusTracker,
) : BaseViewModel() {

    /**
     * Stays null until the filters are first fetched; fetchHomeContent treats null as the signal
     * to load them.
     */
    private var _homeContentFilterList: ArrayList<HomeTabAdapterItem>? = null
    /**
     * Cancelled at the start of every fetchHomeContent call before a new request is launched.
     */
    private var fetchHomeContentJob: Job? = null
    /**
     * Last page that returned data, where 0 means nothing is loaded yet; the next request asks for
     * pageNo + 1.
     */
    var pageNo = 0
    private var searchText: String? = null
    private var selectedFilter: HomeTabAdapterItem? = null
    /**
     * Set to false when a page comes back empty or the first page fails, and reset to true
     * whenever the list restarts.
     */
    var hasMoreItems: Boolean = true
    private val _contentStatusLiveData: MutableLiveData<ContentStatus> = MutableLiveData()
    /**
     * Always holds exactly one status after each update, and a copy is published so observers
     * receive a new list object.
     */
    private val paginationContentStatusList = ArrayList<PaginationContentStatus>()
    private val _paginationContentStatusLiveData = MutableLiveData<List<PaginationContentStatus>>()


    /**
     * Maps the tracker's network status flow to FetchState, turning Unavailable into Error and
     * Available into Fetched, and collects it on Dispatchers.IO while the LiveData is observed.
     */
    val state = networkStatusTracker.networkStatus
        .map {
            when (it) {
                NetworkStatus.Unavailable -> {
                    FetchState.Error
                }

                NetworkStatus.Available -> {
                    FetchState.Fetched
                }
            }
        }.asLiveData(Dispatchers.IO)

    /**
     * Only stores the text; it takes effect on the next searchContent or fetchHomeContent call.
     */
    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    /**
     * This is used to check network connection is valid or not
     */
    fun checkNetwork(): Boolean {
        return connectivityManager.isNetworkConnected()
    }

    fun contentStatus(): LiveData<ContentStatus> = _contentStatusLiveData

    fun paginationContentStatus(): LiveData<List<PaginationContentStatus>> {
        return _paginationContentStatusLiveData
    }

    /**
     * Showing and hiding the loader each replace the single pagination status.
     */
    fun showPaginationLoading() {
        paginationContentStatusList.clear()
        paginationContentStatusList.add(PaginationContentStatus.setProgressingStatus(true))
        _paginationContentStatusLiveData.value = paginationContentStatusList.toMutableList()
    }

    fun hidePaginationContentLoader() {
        paginationContentStatusList.clear()
        paginationContentStatusList.add(PaginationContentStatus.setProgressingStatus(false))
        _paginationContentStatusLiveData.value = paginationContentStatusList.toMutableList()
    }

    private fun showPaginationContentError(message: String?) {
        paginationContentStatusList.clear()
        paginationContentStatusList.add(PaginationContentStatus.setErrorStatus(message))
        _paginationContentStatusLiveData.value = paginationContentStatusList.toMutableList()
    }

    /**
     * Chooses where an error appears. Once a page has loaded (pageNo >= 1), it shows as a
     * pagination error under the existing list; on the first load (pageNo 0) the whole content
     * fails and paging stops.
     */
    internal fun handleError(message: String?) {
        // If Something went wrong on pagination
        if (pageNo >= 1) {
            showPaginationContentError(message)
        } else { // First time
            hasMoreItems = false
            _contentStatusLiveData.value = ContentStatus.Failed(message)
        }
    }

    private fun handleEmptyList() {
        showNoDataAvailable()
    }

    private fun showNoDataAvailable() {
        _contentStatusLiveData.value = ContentStatus.DataNotAvailable(
            resourceProvider.getString(R.string.message_no_data_available)
        )
    }

    private val _homeContentFilterListLiveData = MutableLiveData<ResultState<List<HomeTabAdapterItem>>>()

    fun homeFilterLiveData(): LiveData<ResultState<List<HomeTabAdapterItem>>> =
        _homeContentFilterListLiveData

    /**
     * Builds filter items from the repository result and selects the first one. Any failure other
     * than session expiry throws, and the caller's CoroutineExceptionHandler turns that into
     * handleError.
     */
    private suspend fun fetchHomeContentFilterList() {
        val result = appRepository.fetchHomeFeedListFilters()
        if (result.isSuccess) {
            _homeContentFilterList = arrayListOf()
            result.requireData().forEach {
                _homeContentFilterList?.add(
                    HomeTabAdapterItem.from(it)
                )
            }

            // The first filter is selected by default
            if (!_homeContentFilterList.isNullOrEmpty()) {
                _homeContentFilterList?.first()?.isSelected = true
                selectedFilter = _homeContentFilterList?.first()
            }

            // An empty result still publishes Success with an empty list and leaves selectedFilter
            // unchanged.
            _homeContentFilterListLiveData.value = ResultState.Success(requireNotNull(_homeContentFilterList))
        } else if (result.isSessionExpired) {
            handleSessionExpired()
        } else {
            throw Exception(result.message)
        }
    }

    /**
     * Ignores a tap on the filter that is already selected. Otherwise it marks only the new filter
     * as selected, clears the loaded content, restarts paging at page 0 and fetches again.
     */
    fun onSelectedContentFilter(item: HomeTabAdapterItem) {
        if (selectedFilter == item) return
        selectedFilter = item
        _homeContentFilterList?.forEach { filter ->
            filter.isSelected = false
            if (filter == selectedFilter) {
                filter.isSelected = true
            }
        }
        _homeContentList = ArrayList()
        pageNo = 0
        hasMoreItems = true
        // Copies are published so observers see a new list object instead of the mutated backing
        // list.
        _homeContentListLiveData.value = _homeContentList.toMutableList()
        _homeContentFilterListLiveData.value =
            ResultState.Success(requireNotNull(_homeContentFilterList).toMutableList())
        fetchHomeContent()
    }
    /**********************     HomeContent List  ****************************/


    private var _homeContentList: ArrayList<FeedCategory> = arrayListOf()
    private val _homeContentListLiveData = MutableLiveData<List<FeedCategory>>()
    fun homeContentLiveData(): LiveData<List<FeedCategory>> = _homeContentListLiveData

    /**
     * Loads the next page for the selected filter. Without a network connection it reports the
     * error at once. Otherwise it loads the filters first when they are missing, then requests
     * page pageNo + 1 with the current search text. Nothing is requested while selectedFilter is
     * null.
     */
    fun fetchHomeContent() {
        fetchHomeContentJob?.cancel()
        Log.d("fetchHomeContent", "called - $pageNo")
        if (!connectivityManager.isNetworkConnected()) {
            Log.d("SearchText", "NO Internet")
            handleError(resourceProvider.getString(R.string.error_message_no_internet))
            return
        }

        // Receives exceptions thrown in the launched coroutine, including those thrown on
        // repository failures, and passes them to handleError, using a generic message when the
        // throwable has none.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            if (throwable.message.isNullOrBlank()) {
                handleError(resourceProvider.getString(R.string.error_something_went_wrong))
            } else {
                handleError(throwable.message)
            }
        }

        fetchHomeContentJob = viewModelScope.launch(exceptionHandler) {
            if (_homeContentFilterList == null) {
                Log.d("SearchText", "FilterList")
                fetchHomeContentFilterList()
            }

            Log.d("SearchText", "fetchData Called")
            selectedFilter?.let {
                Log.e("HViewmodel", it.toString())
                // Example: with pageNo = 2 the request asks for page 3, and pageNo becomes 3 only
                // if that page returns items.
                val requestPageNo = pageNo.inc()
                val result = appRepository.fetchHomeFeedContent(
                    HomeFeedRequest(
                        it.id,
                        requestPageNo,
                        500,
                        searchText
                    )
                )
                if (result.isSuccess) {
                    val data = result.requireData()
                    // Results of an outdated search are ignored
                    if (data.second == searchText) {
                        Log.d("FilterContentSize", "size - ${data.first.size}")
                        if (data.first.isNotEmpty()) {
                            pageNo = requestPageNo

                        } else {
                            // An empty page ends pagination and leaves pageNo unchanged.
                            hasMoreItems = false
                        }
                        _homeContentList.addAll(data.first)

                        // The list is empty only when no page has returned data, so the no-data
                        // message appears only for a filter or search with no results.
                        if (_homeContentList.isEmpty()) {
                            Log.d("TestList", "handleEmptyList")
                            handleEmptyList()
                        } else {
                            _homeContentListLiveData.value =
                                _homeContentList.toMutableList()
                        }
                        // The pagination loader is hidden only when a result for the current
                        // search is applied.
                        hidePaginationContentLoader()
                    }
                } else if (result.isSessionExpired) {
                    handleSessionExpired()
                } else {
                    throw Exception(result.message)
                }
            }
        }
    }

    /**
     * Restarts paging for the current searchText, which is set beforehand with setSearchText, and
     * clears the displayed list before fetching.
     */
    fun searchContent() = viewModelScope.launch {
        pageNo = 0
        hasMoreItems = true
        _homeContentList.clear()
        _homeContentListLiveData.value = _homeContentList.toMutableList()
        fetchHomeContent()
    }
    /*********************** Prepare Template *********************/

    private val _checkAssetsCacheResponse: SingleLiveEvent<Resource<LayoutDetailModel>> =
        SingleLiveEvent<Resource<LayoutDetailModel>>()

    val checkAssetsCacheResponse: SingleLiveEvent<Resource<LayoutDetailModel>> =
        _checkAssetsCacheResponse


    /**
     * Compares the fonts used by text media against the stored font files and downloads each
     * missing one. It posts Loading first and Success once every download flow has finished. When
     * no font is missing, it posts Success right away.
     */
    fun checkCacheAssetsAvailable(
        context: Context,
        layoutDetailModel: LayoutDetailModel
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val remaining =
                checkUnavailableFontAssets(context, layoutDetailModel.mediaModels as ArrayList<MediaModel>)
            if (remaining.isEmpty()) {
                _checkAssetsCacheResponse.postValue(Resource.Success(layoutDetailModel))
            } else {
                _checkAssetsCacheResponse.postValue(Resource.Loading())
                // Each font's flow is collected to completion before the next one starts, so
                // downloads run one after another; an Error status posts Resource.Error but the
                // loop continues.
                remaining.forEach { fontName ->
                    withContext(Dispatchers.IO) {
                        setupForFontDownload(context, fontName)
                    }.collect {
                        when (it) {
                            is DownloadStatus.Done -> {

                            }

                            is DownloadStatus.Error -> {
                                _checkAssetsCacheResponse.postValue(
                                    Resource.Error(
                                        it.throwable.message.toString(),
                                        errorType = ERROR_TYPE.UNKNOWN
                                    )
                                )
                            }

                            is DownloadStatus.Progress -> {

                            }

                            DownloadStatus.None -> {}
                        }

                    }
                }

                _checkAssetsCacheResponse.postValue(Resource.Success(layoutDetailModel))
            }
        }
    }

    /**
     * Holds the subscriptions made by prepareTemplate and is created on first use.
     */
    internal val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    private var isLoading = MutableLiveData<Boolean>()
    fun isLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    /**
     * Replaces the LiveData object itself, so observers must subscribe to the instance isLoading()
     * returns after this call.
     */
    fun setLoading(loading: MutableLiveData<Boolean>) {
        isLoading = loading
    }

    private var isDataLoadingError = MutableLiveData<Pair<Boolean, String>>()
    val templateState = SingleLiveEvent<LayoutDetailModel>()

    fun isDataLoadingError(): MutableLiveData<Pair<Boolean, String>> {
        return isDataLoadingError
    }

    /**
     * Like setLoading, swaps the LiveData instance rather than its value.
     */
    fun setDataLoadingError(dataLoadingError: MutableLiveData<Pair<Boolean, String>>) {
        isDataLoadingError = dataLoadingError
    }

    /**
     * Prepare Template
     * */
    fun prepareTemplate(layoutDetailModel: LayoutDetailModel) = viewModelScope.launch {
        // The cast requires mediaModels to be an ArrayList at runtime.
        val mediaModels = layoutDetailModel.mediaModels as ArrayList<MediaModel>
        // Font names come from TEXT media, with blank names skipped and duplicates removed so each
        // font is fetched once; sticker logo images are not deduplicated.
        val requiredFonts = mediaModels
            .filter {
                it.mediaType == EditorMediaType.TEXT
            }.map { it.textData?.fontName.orEmpty() }
            .filter { it.isNotEmpty() }
            .distinct()

        val requiredExtraImages = mediaModels.filter {
            it.mediaType == EditorMediaType.STICKER
        }.map { it.sticker?.logoImage.orEmpty() }
            .filter { it.isNotEmpty() }
        val requiredImages = requiredExtraImages.toMutableList()
        // The background image, when present, joins the image downloads so that its local path
        // lands in the same map.
        layoutDetailModel.bgImage?.let { requiredImages.add(it) }

        Log.d("prepareTemplate", "fonts: $requiredFonts")
        Log.d("prepareTemplate", "images: $requiredExtraImages")
        Log.d("prepareTemplate", "requiredImages: $requiredImages")

        val observableList = mutableListOf<Observable<*>>()

        requiredImages.forEach {
            observableList.add(
                appRepository.fetchImageFileObservable(it)
            )
        }

        requiredFonts.forEach {
            observableList.add(
                appRepository.fetchFontFileObservable(it)
            )
        }

        // Filled inside the zip function, keyed by the file name each download result reports, and
        // then handed to prepareLocalTemplate.
        val resources: HashMap<String, String> = HashMap(observableList.size)
        val zipRequest : Observable<HashMap<String, String>> =
            Observable.zip(observableList) {
                for (value in it) {
                    val result = value as DownloadResult<*>
                    if (result is DownloadResult.Success<*>) {
                        resources[result.fileName] = result.data as String
                    } else {
                        Log.e("HomeViewModel", "prepareTemplate Error: Else Block")
                    }
                }
                Log.d("HomeViewModel", "Results: $resources")
                resources
            }

        // Loading is set to true as soon as the chain is subscribed.
        zipRequest.doOnSubscribe {
            isLoading().value = true
        }.subscribe(object : Observer<HashMap<String, String>> {

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            // Builds the local template from the downloaded map, then clears the loading flag and
            // any earlier error.
            override fun onNext(t: HashMap<String, String>) {
                Log.i("on_neext", "called")
                prepareLocalTemplate(layoutDetailModel, t)
                isLoading().value = false
                isDataLoadingError().value = Pair(false, "")
            }


            // An error from any source ends the whole zip, so loading is cleared and the message
            // is published with the flag set to true.
            override fun onError(e: Throwable) {
                Log.e("testFont:", "" + e.message)
                isLoading().value = false
                isDataLoadingError().value = Pair(true, e.message.toString())
            }

            override fun onComplete() {}
        })


    }


    /**
     * Rewrites the template to use downloaded files. Each TEXT item's font name and each STICKER
     * item's logo image is replaced by the value stored under the original name in resources, or
     * by an empty string when no value exists. Only STICKER and TEXT media are kept, with stickers
     * first, and the frame is taken from the background image's measured size.
     */
    fun prepareLocalTemplate(
        layoutDetailModel: LayoutDetailModel,
        resources: HashMap<String, String>
    ) {
        Log.d("HomeViewModel", "prepareLocalTemplate: ${resources.values}")
        val texts = layoutDetailModel.mediaModels.filter {
            it.mediaType == EditorMediaType.TEXT
        }
        val extraImages = layoutDetailModel.mediaModels.filter {
            it.mediaType == EditorMediaType.STICKER
        }

        val localTexts = texts.map { media ->
            val newTextData = media.textData?.copy(
                fontName = resources[media.textData.fontName] ?: ""
            )
            media.copy(textData = newTextData)
        }

        Log.e("prepareLocalTemplate", "LocalTexts: $localTexts")
        val bgImagePath =
            layoutDetailModel.bgImage?.let { resources[it] }
        val localImages = extraImages.map { media ->
            val newStickerData = media.sticker?.copy(
                logoImage = resources[media.sticker.logoImage] ?: ""
            )
            media.copy(sticker = newStickerData)

        }
        // The background image name must be a key in resources so that its local path can be
        // measured.
        val sizes = SizeFromImage(bgImagePath!!)

        Log.e("prepareLocalTemplate", "LocalImages: $localImages")

        // Example: if SizeFromImage reports width 1080 and height 1920, frame becomes "1080x1920".
        val localizedTemplate = layoutDetailModel.copy(
            bgImage = bgImagePath,
            mediaModels =  localImages + localTexts,
            frame = "${sizes.width()}x${sizes.height()}"
        )
        Log.e("prepareLocalTemplate", "localizedTemplate: $localizedTemplate")
        isLoading.value = false
        templateState.value =
            localizedTemplate
    }

    /**
     * Downloads fontName + ".ttf" into the app's external files directory. The destination's
     * canonical path must stay inside that directory; a name such as ../x resolves outside it, so
     * an empty flow is returned and nothing is downloaded.
     */
    internal suspend fun setupForFontDownload(
        context: Context,
        fontName: String,
    ): Flow<DownloadStatus> {
        val fontUrl = ApiConstants.hostUrl("https://assets.example/fonts/") + fontName
        val baseDir = context.getExternalFilesDir(null)
        val destinationFile =
            File(baseDir, "$fontName.ttf")
        val basePath = (baseDir ?: File("")).canonicalFile.toPath()
        if (!destinationFile.canonicalFile.toPath().startsWith(basePath)) {
            Log.e("HomeViewModel", "Font file outside of files directory: $fontName")
            return emptyFlow()
        }
        return FlowDownloadManager.downloadData(
            fontUrl,
            destinationFile
        )
    }

    /**
     * Returns the required font names that have no stored file with the same name, compared
     * without extension. When no fonts are stored, every required font is returned, duplicates
     * included.
     */
    internal fun checkUnavailableFontAssets(
        context: Context,
        mediaModels: ArrayList<MediaModel>
    ): List<String> {
        val requiredFonts = mediaModels.mapToFontNameListOnly()
        val downloadedFonts = FileUtil.getFontsFromInternalStorage(context)?.toFontNameOnly()
        if (downloadedFonts.isNullOrEmpty()) return requiredFonts
        val unavailableFonts = ArrayList<String>()
        requiredFonts.forEach {
            if (!downloadedFonts.contains(it)) {
                unavailableFonts.add(it)
            }
        }
        return unavailableFonts
    }

    /**
     * Example: the files Roboto.ttf and Lato.otf give [Roboto, Lato].
     */
    private fun Array<File>.toFontNameOnly(
    ): ArrayList<String> {
        val fonts = ArrayList<String>()
        this.forEach {
            fonts.add(it.nameWithoutExtension)
        }
        return fonts
    }
}


// region Extensions

private fun ArrayList<MediaModel>.mapToFontNameListOnly(): ArrayList<String> {
    // Collects the font name of every TEXT item in order and keeps duplicates; each TEXT item must
    // carry textData.
    val fontNamesList = arrayListOf<String>()

    this.forEach { mediaModel ->
        if (mediaModel.mediaType == EditorMediaType.TEXT) {
            fontNamesList.add(mediaModel.textData!!.fontName)
        }
    }
    return fontNamesList
}



// endregion
