/*
 * Shows feed category items in a RecyclerView, using one of two row layouts chosen once at
 * construction. A list comes in through addItems, which passes it to ListAdapter's submitList, so
 * DiffUtil works out the row changes by item id. Each view holder keeps the item it was last bound
 * to. On a tap it sends that item to the single click callback registered through
 * setOnItemClickListener. The holders read the callback only when a tap happens, so the listener
 * can be set before or after rows exist.
 */
package com.cynerel.cover.ui.categoryitemlist

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cynerel.cover.R
import com.cynerel.cover.data.model.FeedCategoryItem
import com.cynerel.cover.databinding.RowCatogoryListingNormalBinding
import com.cynerel.cover.databinding.RowHomeCircleBinding

/**
 * isCircularShape fixes the layout for every row of this adapter. getItemViewType is not
 * overridden, so all holders share one view type and one adapter never mixes the two layouts.
 */
class CategoryItemListAdapter(
    private val isCircularShape: Boolean
): ListAdapter<FeedCategoryItem, RecyclerView.ViewHolder>(CategoryItemDiffCallback()) {

    /**
     * Null until setOnItemClickListener runs; taps before that are dropped by the safe call in
     * each holder.
     */
    private var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if(isCircularShape) {
            val binding = RowHomeCircleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = CircularItemViewHolder(binding)
        } else {
            val binding = RowCatogoryListingNormalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = NormalItemViewHolder(binding)
        }
        return viewHolder
    }

    /**
     * The holder type follows isCircularShape, since onCreateViewHolder builds only these two
     * kinds; the else branch is reached only if some other holder is passed in.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CircularItemViewHolder -> {
                holder.bind(getItem(position))
            }
            is NormalItemViewHolder -> {
                holder.bind(getItem(position))
            }
            else -> {
                throw RuntimeException("invalid view holder")
            }
        }
    }

    /**
     * ListAdapter ignores a second submitList of the same list instance, so a changed list must be
     * a new object to be shown.
     */
    fun addItems(items:MutableList<FeedCategoryItem>){
        submitList(items)
    }

    /**
     * Replaces any earlier listener; the lambda is wrapped in a Callback so both holders call one
     * interface.
     */
    fun setOnItemClickListener(onClick: (item: FeedCategoryItem) -> Unit) {
        callback = object: Callback {
            override fun onClick(item: FeedCategoryItem) {
                onClick(item)
            }
        }
    }

    inner class CircularItemViewHolder(val binding: RowHomeCircleBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads item at tap time, so a recycled holder
            // reports whatever item it was last bound to.
            binding.root.setOnClickListener {
                callback?.onClick(item)
            }
        }

        private lateinit var item: FeedCategoryItem
        fun bind(item: FeedCategoryItem) {
            this.item = item
            Log.d("TestImageCircular", "${item.thumbImageUrl}")
            Glide.with(binding.root.context)
                .load(item.thumbImageUrl)
                .placeholder(ContextCompat.getDrawable(binding.root.context, R.drawable.circular_feed_item_placeholder))
                .into(binding.catImgCircle)
        }
    }

    inner class NormalItemViewHolder(val binding: RowCatogoryListingNormalBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                callback?.onClick(item)
            }
        }

        private lateinit var item: FeedCategoryItem
        fun bind(item: FeedCategoryItem) {
            this.item = item
            // Unlike the circular row, no placeholder is set for this image.
            Glide.with(binding.root.context)
                .load(item.thumbImageUrl)
                .into(binding.catImgRounded)
        }
    }

    interface Callback {
        fun onClick(item: FeedCategoryItem)
    }

    private class CategoryItemDiffCallback: DiffUtil.ItemCallback<FeedCategoryItem>() {
        override fun areItemsTheSame(
            oldItem: FeedCategoryItem,
            newItem: FeedCategoryItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FeedCategoryItem,
            newItem: FeedCategoryItem
        ): Boolean {
            // Contents always count as equal, so an item whose id is unchanged is never rebound
            // when its other fields change; only additions, removals and moves show up.
            return true
        }
    }
}
