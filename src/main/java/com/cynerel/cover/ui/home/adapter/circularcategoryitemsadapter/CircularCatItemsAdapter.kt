/*
 * Shows a list of FeedCategoryItem thumbnails in rows inflated from RowHomeCircleBinding, loading
 * each image with Glide over a circular placeholder drawable. Lists arrive through addItems, which
 * hands them to ListAdapter's submitList so DiffUtil matches old and new items by id. Each bound
 * holder keeps its item so that a row tap can pass it to the listener set by
 * setOnItemClickListener.
 */
package com.cynerel.cover.ui.home.adapter.circularcategoryitemsadapter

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
import com.cynerel.cover.databinding.RowHomeCircleBinding

class CircularCatItemsAdapter :
    ListAdapter<FeedCategoryItem, CircularCatItemsAdapter.CircularViewHolder>(
        CircularDiffCallback()
    ) {

    /**
     * Null until setOnItemClickListener runs; while it is null, taps are only logged and go
     * nowhere.
     */
    private var callback: Callback? = null

    inner class CircularViewHolder(val binding: RowHomeCircleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced on every bind, so a recycled row reports the item it now shows rather than the
         * one it held before.
         */
        private lateinit var item: FeedCategoryItem

        init {
            // Set once per holder rather than per bind; the listener reads item when the tap
            // happens.
            binding.root.setOnClickListener {
                Log.d("CurrentItem", "Thumbnail - $item")
                callback?.onClick(item)
            }
        }

        fun bind(item: FeedCategoryItem) {
            this.item = item
            Glide
                .with(binding.root.context)
                .load(item.thumbImageUrl)
                .placeholder(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.circular_feed_item_placeholder
                    )
                )
                .into(binding.catImgCircle)
        }
    }

    interface Callback {
        fun onClick(item: FeedCategoryItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircularViewHolder {
        return CircularViewHolder(
            RowHomeCircleBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CircularViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class CircularDiffCallback : DiffUtil.ItemCallback<FeedCategoryItem>() {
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
            // Always false, so DiffUtil counts every item it matched by id as changed and rebinds
            // it, reloading its image, on each submitted list.
            return false
        }
    }

    fun setOnItemClickListener(onClick: (FeedCategoryItem) -> Unit) {
        callback = object : Callback {
            override fun onClick(item: FeedCategoryItem) {
                onClick(item)
            }

        }
    }

    fun addItems(items: List<FeedCategoryItem>) {
        submitList(items)
    }
}
