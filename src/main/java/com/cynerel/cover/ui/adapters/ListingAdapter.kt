/*
 * Shows a growing list of CoverHighlight rows in a RecyclerView, with each row inflated from the
 * category-listing layout. Callers append data through addItems and can register an
 * OnItemClickListener. Each bind passes the row's CoverHighlight to its holder's bind method.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.databinding.RowCategoryListingBinding
import com.cynerel.cover.ui.home.CoverHighlight

class ListingAdapter(context: Context) :
    RecyclerView.Adapter<ListingAdapter.ViewHolderListing>() {

    var context: Context = context
    /**
     * Backing list for the rows. Only addItems changes it, so it grows and never shrinks here.
     */
    private var covers: MutableList<CoverHighlight> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * Contract for a row tap, carrying a shape flag, a size ratio and an item id.
         */
        fun onItemClick(isCircular: Boolean, sizeRatio: Float, id: String)
    }

    inner class ViewHolderListing(var binding: RowCategoryListingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            category: CoverHighlight,
        ) {
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingAdapter.ViewHolderListing {
        return ViewHolderListing(
            RowCategoryListingBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolderListing, position: Int) {
        holder.bind(covers[position])
    }

    override fun getItemCount(): Int {
        return covers.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows its items twice. An empty
     * list still triggers a full redraw through notifyDataSetChanged.
     */
    fun addItems(covers: ArrayList<CoverHighlight>) {
        this.covers.addAll(covers)
        notifyDataSetChanged()
    }
}
