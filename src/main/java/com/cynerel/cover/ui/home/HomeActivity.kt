/*
 * Drives the home screen: it fills a horizontal tab strip and a vertical list built from four
 * adapters, wires search, tabs and item taps to HomeViewModel, and turns the LiveData it observes
 * into list content, status views and screen launches. Content is fetched on create, and again
 * when the scroll listener, a retry button or a granted storage permission asks for it, with
 * hasMoreItems gating the scroll-driven pages. Tapping a category item asks LayoutDetailsViewModel
 * for layout details. HomeViewModel then either checks cached assets and opens EditorActivity, or
 * prepares a template that opens the creator flow. Storage permission is requested on create, and
 * a denial leads to a settings dialog whose return runs the check again.
 */
package com.cynerel.cover.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.custom.contentlayout.ContentLayout
import com.cynerel.cover.custom.contentlayout.ContentStatus
import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.FeedCategoryItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.MediaModel
import com.cynerel.cover.databinding.HomeActivityBinding
import com.cynerel.cover.ui.categoryitemlist.CategoryItemListActivity
import com.cynerel.cover.ui.common.pagination_content_status.PaginationContentStatus
import com.cynerel.cover.ui.common.pagination_content_status.PaginationViewAdapter
import com.cynerel.cover.ui.creator.CreatorRouting
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_BG_IMAGE
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_FRAME_RATIOS
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_IS_ROUNDED
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_LIST_MEDIA_MODEL
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_SIZE_RATIO
import com.cynerel.cover.ui.home.adapter.categoryadapter.HomeCatAdapter
import com.cynerel.cover.ui.home.emptyadapter.EmptyAdapter
import com.cynerel.cover.ui.home.promotionadapter.PromotionAdapter
import com.cynerel.cover.ui.home.tabadapter.HomeTabAdapter
import com.cynerel.cover.ui.home.tabadapter.HomeTabAdapterItem
import com.cynerel.cover.ui.settings.SettingActivity
import com.cynerel.cover.utils.ApiConstants
import com.cynerel.cover.utils.EndlessRecyclerViewScrollListener
import com.cynerel.cover.utils.Resource
import com.cynerel.cover.utils.ResultState
import com.cynerel.cover.utils.networkutils.FetchState
import com.cynerel.cover.utils.networkutils.NetworkUtils
import com.cynerel.cover.utils.showToast
import com.cynerel.cover.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

/**
 * Hilt generates Hilt_HomeActivity with BaseActivity as its parent, so members used here but not
 * declared, such as binding and progressDialog, are reached through that chain.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity<HomeActivityBinding>() {

    private val homeViewModel: HomeViewModel by viewModels()
    private val layoutDetailsViewModel: LayoutDetailsViewModel by viewModels()
    /**
     * Screen size as (width, height) in pixels, read once on first use and handed to
     * HomeCatAdapter; for example, a 1080 by 2400 screen gives Pair(1080, 2400). It reads the
     * deprecated defaultDisplay metrics, hence the suppression.
     */
    private val display: Pair<Int, Int> by lazy {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height: Int = displayMetrics.heightPixels
        val width: Int = displayMetrics.widthPixels
        Pair(width, height)
    }

    private val tabAdapter by lazy {
        HomeTabAdapter()
    }

    private val homeCatAdapter by lazy {
        HomeCatAdapter(display)
    }

    private val emptyAdapter by lazy {
        EmptyAdapter()
    }

    private val promotionAdapter by lazy {
        PromotionAdapter()
    }

    private val paginationViewAdapter: PaginationViewAdapter by lazy {
        PaginationViewAdapter()
    }

    /**
     * Retry from the pagination row sets hasMoreItems back to true so later scroll loads are
     * allowed again, and shows the loading row before fetching.
     */
    private val paginationCallback = object : PaginationViewAdapter.Callback {
        override fun onRetryTextButtonClick() {
            homeViewModel.apply {
                hasMoreItems = true
                showPaginationLoading()
                fetchHomeContent()
            }
        }
    }

    /**
     * Pending search debounce timer, kept so the next keystroke can cancel it; it stays null until
     * the first text change.
     */
    private var timer: Timer? = null

    companion object {
        const val COVER_INSTAGRAM_URL = "https://www.instagram.com/sample.profile/"
    }


    override fun onCreateViewBinding(): HomeActivityBinding {
        return HomeActivityBinding.inflate(layoutInflater)
    }

    /**
     * Retry from the full-screen content layout: it turns paging back on and fetches content
     * again.
     */
    private val contentStatusCallback = object : ContentLayout.Callback {
        override fun onRetryTextButtonClick() {
            homeViewModel.apply {
                hasMoreItems = true
                fetchHomeContent()
                showPaginationLoading()
            }
        }
    }

    /**
     * The endless scroll listener and contentRecyclerView must share this one instance, so that
     * the listener reads the positions of the list it is attached to.
     */
    private val listLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Built when the activity is constructed, and calls onLoadMore as the list nears its end; it
     * fetches only while the view model still reports more items.
     */
    private val endlessRecyclerViewScrollListener =
        object : EndlessRecyclerViewScrollListener(listLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                homeViewModel.apply {
                    if (hasMoreItems) {
                        // Loading shows first, so an error that fetchHomeContent reports at once
                        // (no network) replaces it instead of being hidden by it.
                        showPaginationLoading()
                        fetchHomeContent()
                    }
                }
            }
        }

    /**
     * Request codes that onRequestPermissionsResult matches to tell which permission prompt
     * answered.
     */
    val REQUEST_CODE_READ_MEDIA_IMAGES = 1001
    val REQUEST_CODE_READ_STORAGE = 1002


    /**
     * Adapters and observers are set up before the first fetch, so results have somewhere to go;
     * the full-screen loading state is set first and stays until data or an error replaces it.
     * Permissions are requested last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initListeners()
        initObservers()
        binding.contentLayout.setContentStatus(ContentStatus.Loading(true))
        binding.contentLayout.setCallback(contentStatusCallback)
        homeViewModel.fetchHomeContent()

        permissions()
    }

    /**
     * Asks for the image-read permission that fits the OS level: READ_MEDIA_IMAGES on API 33
     * (TIRAMISU) and later, READ_EXTERNAL_STORAGE below that. Nothing is asked if it is already
     * granted, and the answer arrives in onRequestPermissionsResult.
     */
    private fun permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    REQUEST_CODE_READ_MEDIA_IMAGES
                )
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_CODE_READ_STORAGE
                )
            }
        }
    }

    /**
     * Reacts to connectivity changes. Fetched reloads content, shows the loading row and turns
     * paging back on; Error only shows a toast; None is ignored.
     */
    private fun setupNetworkObservers() {
        homeViewModel.apply {
            state.observe(this@HomeActivity) { state ->
                if (state != FetchState.None) {
                    if (state == FetchState.Fetched) {
                        fetchHomeContent()
                        showPaginationLoading()
                        showToast("Network is connected")
                        hasMoreItems = true
                    } else if (state == FetchState.Error) {
                        showToast("Network Lost")
                    }
                }
            }
        }
    }

    private fun onContentStatusResult(contentStatus: ContentStatus) {
        binding.contentLayout.setContentStatus(contentStatus)
    }

    /**
     * The content list joins the adapters in a fixed order: empty placeholder, categories,
     * pagination status row, then the promotion at the very end.
     */
    private fun initRecyclerView() {
        binding.rvTabItems.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTabItems.adapter = tabAdapter
        binding.contentRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.contentRecyclerView.layoutManager = listLayoutManager
        binding.contentRecyclerView.adapter =
            ConcatAdapter(
                emptyAdapter, homeCatAdapter, paginationViewAdapter,
                promotionAdapter
            )
        homeCatAdapter.apply {
            setCallback(homeCategoryAdapterCallback)
        }
    }

    private fun initListeners() {
        binding.apply {
            ivSettings.setOnClickListener {
                startActivity(Intent(this@HomeActivity, SettingActivity::class.java))
            }

            // A custom cover needs a connection; without one a toast shows and nothing opens.
            // SINGLE_TOP reuses an EditorActivity that is already on top instead of stacking a
            // second one.
            customcoverTextview.setOnClickListener {
                if (!NetworkUtils.isNetworkConnected(this@HomeActivity)) {
                    Toast.makeText(
                        this@HomeActivity, R.string.error_message_no_internet, Toast.LENGTH_SHORT
                    )
                        .show()
                    return@setOnClickListener
                }
                val intent = Intent(this@HomeActivity, EditorActivity::class.java)
                    .putExtra(EXTRA_KEY_BG_IMAGE, "")
                    .putExtra(EXTRA_KEY_IS_ROUNDED, true)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }


        binding.clearButton.setOnClickListener {
            binding.searchEdittext.text.clear()
        }
        binding.searchEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The clear button is enabled and visible only while there is text. The pending timer
            // is cancelled here, so only the last keystroke's search survives.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding.clearButton.isEnabled = charSequence.isNotEmpty()
                binding.clearButton.visibility =
                    if (charSequence.isEmpty()) View.INVISIBLE else View.VISIBLE
                timer?.cancel()
            }

            // onTextChanged runs before afterTextChanged for the same edit. So typing "a" then "b"
            // quickly schedules a search for "a", cancels it on "b", and schedules one search for
            // "ab" 100 ms later.
            override fun afterTextChanged(editable: Editable) {
                // Debounce: run the search shortly after typing stops
                (Timer().also {
                    timer = it
                }).schedule(object : TimerTask() {
                    override fun run() {
                        // The field is read when the timer fires, not when it was scheduled, and
                        // trimmed, so leading or trailing spaces do not change the query.
                        val searchText = binding.searchEdittext.text.toString().trim()
                        homeViewModel.apply {
                            setSearchText(searchText)
                            searchContent()
                        }
                    }
                }, 100)
            }
        })
        // Returning true for the search action consumes it, so pressing the keyboard's search key
        // does nothing more; searching relies on the debounce alone.
        binding.searchEdittext.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_SEARCH
        })
        // A tab tap scrolls the strip so the chosen tab is in view and passes that tab's item to
        // the view model as the content filter.
        tabAdapter.setItemClickListener { position, item ->
            binding.rvTabItems.smoothScrollToPosition(position)
            homeViewModel.onSelectedContentFilter(item)
        }

        promotionAdapter.sendClick {
            ApiConstants.navigationToBrowser(this, COVER_INSTAGRAM_URL)
        }

        paginationViewAdapter.setCallback(callback = paginationCallback)
    }

    /**
     * "See all" opens the category list with the category's id, name and circular flag. An item
     * tap shows the progress dialog and asks for layout details, and the flow goes on in
     * onLayoutDetailsResult.
     */
    private val homeCategoryAdapterCallback = object : HomeCatAdapter.Callback {
        override fun onSeeAllClick(item: FeedCategory) {
            Log.d("CurrentItem_SA", "category - $item")
            CategoryItemListActivity.start(
                this@HomeActivity,
                item.id,
                item.name,
                item.isCircularView
            )
        }

        override fun onClick(
            category: FeedCategory,
            item: FeedCategoryItem
        ) {
            progressDialog.show()
            Log.d("CurrentItem_", "item - $item")
            Log.d("CurrentItem_", "category - $category")
            layoutDetailsViewModel.fetchLayoutDetails(category.id, item.id, category.isCircularView)
        }
    }

    private fun initObservers() {
        homeViewModel.run {
            contentStatus().observe(this@HomeActivity) { status ->
                onContentStatusResult(status)
            }
            homeFilterLiveData().observe(this@HomeActivity) { state ->
                onCategoryListResponse(state)
            }
            // Any delivered content list switches the layout to its data view, even an empty one;
            // setItems then decides whether the empty placeholder shows.
            homeContentLiveData().observe(this@HomeActivity) { list ->
                binding.contentLayout.setContentStatus(ContentStatus.DataAvailable)
                setItems(list)
            }
            paginationContentStatus().observe(this@HomeActivity) { list ->
                onPaginationContentStatus(list)

            }

        }

        layoutDetailsViewModel.apply {
            layoutDetailsResultLiveData().observe(this@HomeActivity) { state ->
                onLayoutDetailsResult(state)
            }
        }
        // Final step of the rounded-layout path; the dialog shown in onLayoutDetailsResult is
        // dismissed on both error and success. On success the editor gets the background, the
        // rounded flag from layoutDetailsViewModel, a size ratio of 0, the frame ratios and the
        // media models as a parcelable list. An empty media list still opens the editor after a
        // toast, while null data only shows a toast.
        homeViewModel.checkAssetsCacheResponse.observe(
            this
        ) { result ->
            if (result is Resource.Error) {
                progressDialog.dismiss()
                showToast(result.message)
            } else if (result is Resource.Success) {
                progressDialog.dismiss()
                result.data?.let {
                    val mediaModelList = it.mediaModels as ArrayList<*>
                    if (mediaModelList.isEmpty()){
                        showToast(
                            "Data Model is empty - catId: ${it.id}"
                        )
                    }
                    val intent = Intent(this, EditorActivity::class.java)
                    intent.putExtra(
                        EXTRA_KEY_BG_IMAGE,
                        it.bgImage
                    )
                    intent.putExtra(EXTRA_KEY_IS_ROUNDED, layoutDetailsViewModel.isCircularShape)
                    intent.putExtra(
                        EXTRA_KEY_SIZE_RATIO,
                        0f
                    )
                    intent.putExtra(EXTRA_KEY_FRAME_RATIOS, it.frame)
                    intent.putParcelableArrayListExtra(
                        EXTRA_KEY_LIST_MEDIA_MODEL,
                        mediaModelList as ArrayList<MediaModel>?
                    )

                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                } ?: run {
                    showToast(
                        "Layout Model is Null"
                    )
                }

            }
        }
        // Non-rounded path: each prepared template opens the creator's import screen. The !!
        // requires a category to have been selected beforehand in layoutDetailsViewModel, or this
        // throws.
        homeViewModel.templateState.observe(this) {
            val intent =
                CreatorRouting.getImportTemplateIntent(
                    this,
                    it,
                    layoutDetailsViewModel.selectedCategoryId!!
                )

            startActivity(intent)
        }
        // The value can be null, and null leaves the dialog as it is.
        homeViewModel.isLoading().observe(this) { value ->
            if (value == true)
                progressDialog.show()
            else if (value == false)
                progressDialog.dismiss()
        }
    }

    /**
     * Empties the bundle before the superclass writes to it, so any entries already in it are
     * dropped and only what the superclass adds is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /**
     * 1005 is the request code that showPermissionDeniedDialog uses when it opens the settings
     * screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK ends the whole process, not just this activity, except
        // the return from the app settings screen, which gives no result.
        if (resultCode == Activity.RESULT_OK || requestCode == 1005) {
            if (requestCode == 1005) {
                // Returned from the app settings screen, check permissions again
                permissions()
            }
        } else {
            exitProcess(0)
        }
    }


    /**
     * Each request asks for a single permission, so only the first result is checked; an empty
     * result array counts as a denial. A grant reloads content, a denial shows the settings
     * dialog, and other request codes are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_READ_MEDIA_IMAGES) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with the operation
                showToast("Permission granted")
                homeViewModel.fetchHomeContent()
            } else {
                showPermissionDeniedDialog()
            }
        } else if (requestCode == REQUEST_CODE_READ_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with the operation
                showToast("Permission granted")
                homeViewModel.fetchHomeContent()
            } else {
                showPermissionDeniedDialog()
            }
        }
    }

    // Function to show a dialog when permission is denied

    private fun showPermissionDeniedDialog() {
        // Touching outside cannot dismiss the dialog, so the user must pick a button. Settings
        // opens this app's details page for a result under 1005, and on return onActivityResult
        // runs permissions() again; Cancel finishes the activity.
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("Permission Denied")
            .setMessage("Storage Permission is denied, Please allow permissions from App Settings.")
            .setPositiveButton("Settings") { _, _ ->
                // Open the app's settings page
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivityForResult(intent, 1005)
            }
            .setNegativeButton("Cancel") { _, _ ->
                finish()
                // User cancelled the dialog
            }
            .create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    private fun handleLoading(value: Boolean) {
    }

    private fun onPaginationContentStatus(list: List<PaginationContentStatus>) {
        paginationViewAdapter.submitList(list)
    }

    /**
     * An empty list shows the placeholder and drops the promotion. A non-empty list hides the
     * placeholder, hands the categories to addItems and adds the promotion. Only when pageNo is 0
     * does it scroll back to the top, so later pages keep the reader's place. An empty list does
     * not touch the categories already in homeCatAdapter.
     */
    private fun setItems(items: List<FeedCategory>) {

        if (items.isEmpty()) {
            emptyAdapter.addEmptyItem()
        } else {
            emptyAdapter.removeEmptyItem()
        }

        homeCatAdapter.apply {
            if (items.isNotEmpty()) {
                addItems(items)

                if (homeViewModel.pageNo == 0)
                    binding.contentRecyclerView.scrollToPosition(
                        0
                    )
            }
        }
        if (items.isNotEmpty()) {
            promotionAdapter.addPromotionItem()
        } else {
            promotionAdapter.removePromotionItem()
        }
    }

    /**
     * An error hides the tab strip and shows a full-screen error message; success shows the strip
     * and submits the tabs.
     */
    private fun onCategoryListResponse(result: ResultState<List<HomeTabAdapterItem>>) {
        when (result) {
            is ResultState.Error -> {
                binding.filterContainer.visibility = View.GONE
                binding.contentLayout.setContentStatus(
                    ContentStatus.DataNotAvailable(
                        getString(R.string.error_something_went_wrong)
                    )
                )
            }

            is ResultState.Success -> {
                binding.filterContainer.visibility = View.VISIBLE
                tabAdapter.submitList(result.data)
            }
        }
    }

    /**
     * The dialog from the item tap is dismissed first, and on success shown again for the next
     * step. Rounded layouts go through the cache check, whose observer dismisses the dialog and
     * opens the editor; the rest go to prepareTemplate, whose result templateState carries to the
     * creator.
     */
    private fun onLayoutDetailsResult(result: ResultState<LayoutDetailModel>) {
        progressDialog.dismiss()
        when (result) {

            is ResultState.Error -> {
                Toast.makeText(this@HomeActivity, result.errorMessage, Toast.LENGTH_SHORT).show()
            }

            is ResultState.Success -> {
                progressDialog.show()
                Log.d("mediaModelData_", result.data.toString())
                if (result.data.isRounded) {
                    homeViewModel.checkCacheAssetsAvailable(this, result.data)
                } else {
                    homeViewModel.prepareTemplate(result.data)
                }
            }
        }
    }

}
