/*
 * Shows a vertical list of feed categories, where each row has a title, a see-all control and a
 * horizontal nested list of that category's items. Each row's type comes from the category's
 * isCircularView flag. Normal rows size their items from the display width, while circular rows
 * pass no size. Each view holder creates its own child adapter once, and binding only swaps the
 * category and its item list. Item clicks and see-all clicks go to the one Callback set through
 * setCallback, together with the category last bound to that holder.
 */
package com.cynerel.cover.ui.home.adapter.categoryadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.FeedCategoryItem
import com.cynerel.cover.databinding.RowCatHomeBinding
import com.cynerel.cover.ui.home.adapter.FeedCategoryItemDimension
import com.cynerel.cover.ui.home.adapter.circularcategoryitemsadapter.CircularCatItemsAdapter
import com.cynerel.cover.ui.home.adapter.normalcategoryitemsadapter.HomeNormalSubCatItemsAdapter

/**
 * display.first is used as the available width when normal-row items are sized. Because it is a
 * var, a new value only affects rows bound after the change.
 */
class HomeCatAdapter(var display: Pair<Int, Int>) :
    ListAdapter<FeedCategory, RecyclerView.ViewHolder>(HomeCatDiffCallback()) {

    private val normalRecycledViewPool = RecyclerView.RecycledViewPool()
    private val circularRecycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Stays null until setCallback is called, and the safe calls in the holders drop any clicks
     * made before then.
     */
    private var callback: Callback? = null

    override fun getItemViewType(position: Int) = when (getItem(position).isCircularView) {
        true -> VIEW_TYPE_CIRCULAR
        false -> VIEW_TYPE_NORMAL
    }

    /**
     * Both branches inflate the same layout and set up the inner list the same way. Only the
     * holder class, and so the child adapter, differs. The child adapter is attached here once, so
     * a recycled holder keeps it. An unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding = RowCatHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = NormalViewHolder(binding)
                binding.rvSubCat.apply {
                    layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                    setHasFixedSize(true)
                    adapter = viewHolder.adapter
                }
                viewHolder
            }

            VIEW_TYPE_CIRCULAR -> {
                val binding = RowCatHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = CircularViewHolder(binding)
                binding.rvSubCat.apply {
                    layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                    setHasFixedSize(true)
                    adapter = viewHolder.adapter
                }
                viewHolder
            }

            else -> throw RuntimeException("Invalid View Type $viewType")
        }
    }

    /**
     * The holder's class, not the view type, decides which bind runs. Any other holder class
     * throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalViewHolder -> holder.bind(getItem(position))
            is CircularViewHolder -> holder.bind(getItem(position))
            else -> throw RuntimeException("Invalid ViewHolder $holder")
        }
    }

    /**
     * ListAdapter diffs the new list against the current one with HomeCatDiffCallback. Passing the
     * same list instance again does nothing.
     */
    fun addItems(items: List<FeedCategory>) {
        submitList(items)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    inner class NormalViewHolder(val binding: RowCatHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind and read by the click listeners at click time, so each click reports the
         * category currently shown in this row.
         */
        private lateinit var feedCategory: FeedCategory
        private val normalSubCatAdapter by lazy { HomeNormalSubCatItemsAdapter() }
        val adapter: HomeNormalSubCatItemsAdapter
            get() = normalSubCatAdapter

        init {
            normalSubCatAdapter.setOnItemClickListener { feedCategoryItem ->
                callback?.onClick(feedCategory, feedCategoryItem)
            }
            binding.tvSeeall.setOnClickListener {
                callback?.onSeeAllClick(feedCategory)
            }
        }

        fun bind(item: FeedCategory) {
            feedCategory = item
            // The category name StaticStories is shown as Stories. Circular rows show the name
            // unchanged.
            binding.catName.text = if(feedCategory.name == "StaticStories") "Stories" else feedCategory.name
            // The dimensions are set before the items are added, so the new items use this
            // category's size.
            normalSubCatAdapter.setItemDimensions(getItemDimension())
            normalSubCatAdapter.addItems(item.itemList)
        }

        /**
         * The width is the display width split into thumbPerScreen equal parts, and the height is
         * that width times the aspect ratio. For example, a width of 1080 with 3 thumbs gives 360,
         * and a ratio of 1.5 gives a height of 540. A thumbPerScreen of 0 gives an infinite width.
         */
        private fun getItemDimension(): FeedCategoryItemDimension {
            //Width divided into parts
            val itemWidth = (display.first.toFloat() / feedCategory.thumbPerScreen)

            //Height on the basis of width calculated above
            val itemHeight = feedCategory.thumbnailAspectRatio.toFloat() * itemWidth

            return FeedCategoryItemDimension(itemWidth, itemHeight)
        }
    }

    inner class CircularViewHolder(val binding: RowCatHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private lateinit var feedCategory: FeedCategory
        private val circularSubCatAdapter by lazy { CircularCatItemsAdapter() }
        val adapter: CircularCatItemsAdapter get() = circularSubCatAdapter

        init {
            circularSubCatAdapter.setOnItemClickListener { categoryItem ->
                callback?.onClick(feedCategory, categoryItem)
            }
            binding.tvSeeall.setOnClickListener {
                callback?.onSeeAllClick(feedCategory)
            }
        }

        fun bind(item: FeedCategory) {
            feedCategory = item
            binding.catName.text = feedCategory.name
            circularSubCatAdapter.addItems(item.itemList)
        }
    }

    /**
     * Rows count as the same category when their ids match. Their contents count as unchanged when
     * the objects are equal, and only then is a rebind skipped.
     */
    private class HomeCatDiffCallback : DiffUtil.ItemCallback<FeedCategory>() {

        override fun areItemsTheSame(oldItem: FeedCategory, newItem: FeedCategory): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeedCategory, newItem: FeedCategory): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Receives the clicked item with the category that owns it, and the see-all target category.
     */
    interface Callback {
        fun onClick(category: FeedCategory, item: FeedCategoryItem)
        fun onSeeAllClick(item: FeedCategory)
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_CIRCULAR = 2
    }
}
