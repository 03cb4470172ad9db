/*
 * Shows one feed category's items in a paged grid and opens the chosen item in an editor. The
 * launch extras go into CategoryItemListViewModel first, and its shape flag then sets the grid's
 * column count and the lazily built item adapter. Tapping an item asks LayoutDetailsViewModel for
 * the item's layout. A rounded layout goes to HomeViewModel's asset cache check, which ends in an
 * EditorActivity launch, while any other layout goes through template preparation to an
 * import-template intent. The progress dialog is shared state, shown and dismissed by several
 * observers.
 */
package com.cynerel.cover.ui.categoryitemlist

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.cynerel.cover.R
import com.cynerel.cover.custom.contentlayout.ContentStatus
import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.FeedCategoryItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.MediaModel
import com.cynerel.cover.databinding.CategoryItemListActivityBinding
import com.cynerel.cover.ui.categoryitemlist.CategoryItemListActivityStartUpParams.EXTRA_KEY_CATEGORY_ID
import com.cynerel.cover.ui.categoryitemlist.CategoryItemListActivityStartUpParams.EXTRA_KEY_CATEGORY_NAME
import com.cynerel.cover.ui.categoryitemlist.CategoryItemListActivityStartUpParams.EXTRA_KEY_IS_CIRCULAR_SHAPE
import com.cynerel.cover.ui.common.pagination_content_status.PaginationContentStatus
import com.cynerel.cover.ui.common.pagination_content_status.PaginationViewAdapter
import com.cynerel.cover.ui.creator.CreatorRouting
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_BG_IMAGE
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_FRAME_RATIOS
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_IS_ROUNDED
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_LIST_MEDIA_MODEL
import com.cynerel.cover.ui.editor.EditorActivity.Companion.EXTRA_KEY_SIZE_RATIO
import com.cynerel.cover.ui.home.HomeViewModel
import com.cynerel.cover.ui.home.LayoutDetailsViewModel
import com.cynerel.cover.utils.Resource
import com.cynerel.cover.utils.ResultState
import com.cynerel.cover.utils.showToast
import com.cynerel.cover.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class CategoryItemListActivity : Hilt_CategoryItemListActivity<CategoryItemListActivityBinding>() {

    private val homeViewModel: HomeViewModel by viewModels()
    private val categoryListViewModel: CategoryItemListViewModel by viewModels()
    private val layoutDetailsViewModel: LayoutDetailsViewModel by viewModels()

    /**
     * Lazy so the circular-shape flag is read only on first use in setRecyclerViewAdapter, after
     * handleIntentData has passed the launch extras to the view model.
     */
    private val contentListAdapter by lazy {
            CategoryItemListAdapter(categoryListViewModel.isCircularShapeCategory)
    }

    private val paginationViewAdapter by lazy {
        PaginationViewAdapter()
    }

    /**
     * The retry button in the pagination footer simply fetches the content list again.
     */
    private val paginationCallback = object : PaginationViewAdapter.Callback {
        override fun onRetryTextButtonClick() {
            categoryListViewModel.fetchContentList()
        }
    }

    override fun onCreateViewBinding(): CategoryItemListActivityBinding {
        return CategoryItemListActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor=  Color.TRANSPARENT
        binding.tvHeadertitle.text = categoryListViewModel.categoryName
        // Must run before setRecyclerViewAdapter, because the span count and the lazy item adapter
        // both read the shape flag that setInitData stores.
        handleIntentData()
        setRecyclerViewAdapter()
        binding.ivBack.setOnClickListener { onBackPressed() }
        paginationViewAdapter.setCallback(paginationCallback)
        contentListAdapter.setOnItemClickListener(::onListItemClick)
        categoryListViewModel.contentStatus().observe(this, this::onContentStatusResult)
        categoryListViewModel.paginationContentStatus().observe(this, this::onPaginationContentStatus)
        categoryListViewModel.contentLiveData().observe(this, this::onContentResult)
        layoutDetailsViewModel.layoutDetailsResultLiveData().observe(this, this::onLayoutDetailsResult)

        // Shows the loading state until the content status or content observers replace it.
        binding.contentLayout.setContentStatus(ContentStatus.Loading(true))

        // On an error the dialog is dismissed and the message is toasted. On success with data,
        // the editor is started with the layout's background image, frame ratios and media models,
        // the category's rounded flag, and a size ratio of 0f.
        homeViewModel.checkAssetsCacheResponse.observe(this) {
            if(it is Resource.Error){
                progressDialog.dismiss()
                showToast(it.message)
            }else if(it is Resource.Success){
                progressDialog.dismiss()
                if(it.data!=null) {
                    val intent = Intent(this, EditorActivity::class.java)
                    intent.putExtra(EXTRA_KEY_BG_IMAGE, it.data.bgImage)
                    intent.putExtra(EXTRA_KEY_IS_ROUNDED, categoryListViewModel.isCircularShapeCategory)
                    intent.putExtra(EXTRA_KEY_SIZE_RATIO, 0f)
                    intent.putExtra(EXTRA_KEY_FRAME_RATIOS, it.data.frame)
                    // putParcelableArrayListExtra returns the same Intent, so setFlags applies
                    // FLAG_ACTIVITY_SINGLE_TOP to the intent that is started.
                    intent.putParcelableArrayListExtra(EXTRA_KEY_LIST_MEDIA_MODEL, it.data.mediaModels as ArrayList<MediaModel>)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }else{
                    showToast("Layout Model is Null")
                }
            }
        }

        // Every emitted template state is turned into an import-template intent and started right
        // away. A null selected category id is sent as an empty string.
        homeViewModel.templateState.observe(this) {
            CreatorRouting.getImportTemplateIntent(
                    this,
                    it,
                    layoutDetailsViewModel.selectedCategoryId?:""
            ).run {
                startActivity(this)
            }
        }

        // Null values are ignored; true shows the shared progress dialog and false dismisses it.
        homeViewModel.isLoading().observe(this) {
            it?.let {
                if(it==true){
                    progressDialog.show()
                }else if(it==false){
                    progressDialog.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * The category name may be null. The circular-shape flag later decides the grid's column
         * count.
         */
        fun start(activity: AppCompatActivity, categoryId: String, categoryName: String?, isCircularShape: Boolean) {
            Intent(activity, CategoryItemListActivity::class.java).apply {
                putExtra(EXTRA_KEY_CATEGORY_ID, categoryId)
                putExtra(EXTRA_KEY_CATEGORY_NAME, categoryName)
                putExtra(EXTRA_KEY_IS_CIRCULAR_SHAPE, isCircularShape)
                activity.startActivity(this)
            }
        }
    }

    private fun handleIntentData() {
        // A missing category id throws, so the activity fails during onCreate. A missing shape
        // flag defaults to false.
        val categoryId = intent.getStringExtra(EXTRA_KEY_CATEGORY_ID) ?: throw RuntimeException("null category id")
        val categoryName = intent.getStringExtra(EXTRA_KEY_CATEGORY_NAME)
        val isCircularShapeCategory = intent.getBooleanExtra(EXTRA_KEY_IS_CIRCULAR_SHAPE, false)
        binding.tvHeadertitle.text = categoryName
        categoryListViewModel.setInitData(categoryId, categoryName, isCircularShapeCategory)
    }


    private fun setRecyclerViewAdapter() {
        // For example, a circular-shape category gets 4 columns and any other category gets 2.
        val spanCount = if (categoryListViewModel.isCircularShapeCategory) 4 else 2

        binding.listItemRecyclerView.run {
            layoutManager = GridLayoutManager(this@CategoryItemListActivity, spanCount)
            // ConcatAdapter places the pagination status rows (loading or retry) after all content
            // items.
            adapter = ConcatAdapter(contentListAdapter, paginationViewAdapter)
            setHasFixedSize(true)

        }
    }

    private fun onContentStatusResult(contentStatus: ContentStatus) {
        binding.contentLayout.setContentStatus(contentStatus)
    }

    private fun onPaginationContentStatus(list: List<PaginationContentStatus>) {
        paginationViewAdapter.submitList(list)
    }

    /**
     * Items are appended rather than replaced, so each emitted page adds to the rows already
     * shown.
     */
    private fun onContentResult(result: FeedCategory) {
        binding.contentLayout.setContentStatus(ContentStatus.DataAvailable)
        contentListAdapter.addItems(result.itemList.toMutableList())
    }

    /**
     * The dialog stays up until onLayoutDetailsResult runs. The request carries the current
     * category id, the item id and the shape flag.
     */
    private fun onListItemClick(categoryItem: FeedCategoryItem) {
        progressDialog.show()
        layoutDetailsViewModel.fetchLayoutDetails(categoryListViewModel.categoryId, categoryItem.id, categoryListViewModel.isCircularShapeCategory)
    }

    /**
     * The dialog is dismissed for every result. For a success it is shown again at once, because
     * the HomeViewModel work that follows ends in the observers set up in onCreate. A rounded
     * layout goes to the asset cache check, and any other layout goes to template preparation. An
     * error shows a generic toast, and other states only dismiss the dialog.
     */
    private fun onLayoutDetailsResult(result: ResultState<LayoutDetailModel>) {
        progressDialog.dismiss()
        (result as? ResultState.Success)?.let {
            progressDialog.show()
            Log.d("mediaModelData_",it.data.toString())
            if(it.data.isRounded){
                homeViewModel.checkCacheAssetsAvailable(this,it.data)
            }else{
                homeViewModel.prepareTemplate(it.data)
            }
        } ?: (result as? ResultState.Error)?.let {
            Toast.makeText(this, getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }
}
