/*
 * Shows FeedCategoryItem thumbnails in rows inflated from RowHomeNormalBinding, sizing each image
 * from a FeedCategoryItemDimension before Glide loads the thumbnail into it. setItemDimensions
 * must be called before any row is bound, because bind reads the stored dimension through
 * requireNotNull. Lists arrive through addItems, and DiffUtil matches items by id, rebinding only
 * those whose equals check fails. Row taps pass the bound item to the listener set by
 * setOnItemClickListener.
 */
package com.cynerel.cover.ui.home.adapter.normalcategoryitemsadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cynerel.cover.R
import com.cynerel.cover.data.model.FeedCategoryItem
import com.cynerel.cover.databinding.RowHomeNormalBinding
import com.cynerel.cover.ui.home.adapter.FeedCategoryItemDimension

class HomeNormalSubCatItemsAdapter :
    ListAdapter<FeedCategoryItem, HomeNormalSubCatItemsAdapter.NormalViewHolder>(
        NormalDiffCallback()
    ) {

    private var callback: Callback? = null

    inner class NormalViewHolder(val binding: RowHomeNormalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reassigned on every bind, so the click listener set in init reports the item the
         * recycled row currently shows.
         */
        private lateinit var item: FeedCategoryItem

        init {
            binding.root.setOnClickListener {
                callback?.onClick(item)
            }
        }

        fun bind(item: FeedCategoryItem) {
            this.item = item
            val layoutParams = binding.catImgRounded.layoutParams
            // The width is truncated to Int first, then scaled to 80% and truncated again, so a
            // width of 200 gives 160. requireNotNull throws IllegalArgumentException if no
            // dimension has been set.
            layoutParams.width = (requireNotNull(itemDimension).width.toInt() * 0.8).toInt()
            layoutParams.height = requireNotNull(itemDimension).height.toInt()

            // Assigning the params back makes the view request a new layout with the changed size.
            binding.catImgRounded.layoutParams = layoutParams

            Glide
                .with(binding.root.context)
                .load(item.thumbImageUrl)
                .placeholder(R.drawable.circular_feed_item_placeholder)
                .into(binding.catImgRounded)
        }
    }

    interface Callback {
        fun onClick(item: FeedCategoryItem)
    }

    /**
     * Shared by every holder; changing it affects only rows bound afterwards.
     */
    private var itemDimension: FeedCategoryItemDimension? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        return NormalViewHolder(
            RowHomeNormalBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun addItems(items: List<FeedCategoryItem>) {
        submitList(items)
    }

    private class NormalDiffCallback : DiffUtil.ItemCallback<FeedCategoryItem>() {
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
            return oldItem == newItem
        }
    }

    fun setOnItemClickListener(onClick: (FeedCategoryItem) -> Unit) {
        callback = object : Callback {
            override fun onClick(item: FeedCategoryItem) {
                onClick(item)
            }

        }
    }

    fun setItemDimensions(dimension: FeedCategoryItemDimension) {
        itemDimension = dimension
    }
}
