/*
 * Shows background choices from a list of strings. Each entry is an image loaded through Glide
 * into a round bordered thumbnail, except that with isLocalData the first and last entries become
 * text rows. Tapping a thumbnail passes its string and position to Click.setBg, records the
 * position and redraws all rows, so exactly one thumbnail carries the grey border. Before any tap
 * the border follows lasturl instead. Tapping a text row clears lasturl and calls
 * actionOpenGallery.
 */
package com.cynerel.cover.ui.adapters

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cynerel.cover.R
import com.cynerel.cover.databinding.RowInfoItemBinding
import com.cynerel.cover.databinding.RowThemecolorsBinding

class BackgroundsAdapter(
    var list: ArrayList<String>,
    var lasturl: String?,
    var click: Click,
    private val isLocalData: Boolean,
    val actionOpenGallery: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A value of -1 means no thumbnail has been tapped yet, which lets lasturl decide the
     * highlight in NormalItemViewHolder.bind.
     */
    private var selectedPosition = -1

    private val VIEW_TYPE_INFO_ITEM = 1
    private val VIEW_TYPE_NORMAL_ITEM = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_INFO_ITEM) {
            val binding = RowInfoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            InfoItemViewHolder(binding)
        } else {
            val binding = RowThemecolorsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            NormalItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_INFO_ITEM) {
            (holder as InfoItemViewHolder).bind(list[position], position)
        } else {
            (holder as NormalItemViewHolder).bind(list[position], position)
        }
    }

    /**
     * Only local data has text rows, one at each end of the list. With five entries, positions 0
     * and 4 are info items and 1 to 3 are thumbnails; with a single entry, position 0 is an info
     * item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLocalData) {
            if (position == 0 || position == list.lastIndex) {
                VIEW_TYPE_INFO_ITEM
            } else {
                VIEW_TYPE_NORMAL_ITEM
            }
        } else {
            VIEW_TYPE_NORMAL_ITEM
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class NormalItemViewHolder(val binding: RowThemecolorsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String, position: Int) {

            Log.d("Test1 ->", "$position-$data")
            // A tapped position takes priority. Until a tap, the entry equal to lasturl gets the
            // grey border, on every bind.
            if (selectedPosition == position) {
                binding.cvThemecolor.setBorderColor(
                    itemView.resources.getColor(R.color.light_grey))
                binding.ivCheck.visibility = View.GONE
            } else if (selectedPosition == -1 && lasturl == data) {
                binding.cvThemecolor.setBorderColor(
                    itemView.resources.getColor(R.color.light_grey))
                binding.ivCheck.visibility = View.GONE
            } else {
                binding.cvThemecolor.setBorderColor(
                    itemView.resources.getColor(R.color.white))
                binding.ivCheck.visibility = View.GONE
            }

            // The image is decoded at 100 by 100 and cached on disk in both source and resized
            // forms, and the spinner is hidden whether the load succeeds or fails.
            Glide.with(itemView).load(data)
                .placeholder(R.drawable.circular_feed_item_placeholder)
                .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable?> {
                    // Both callbacks return false, so Glide still sets the result, or its failure
                    // drawable, on the view itself.
                    override fun onLoadFailed(e: GlideException?, model: Any?,
                        target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?,
                        dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }
                }).into(binding.cvThemecolor)
            binding.cvThemecolor.setOnClickListener {
                click.setBg(data, position)
                // The highlight index is the position captured when the row was bound.
                // notifyDataSetChanged rebinds every row, so the thumbnail that was bordered
                // before goes back to white.
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    inner class InfoItemViewHolder(private val binding: RowInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: String, pos: Int) {
            binding.tvCategoryname.text = data
            binding.tvCategoryname.setOnClickListener{
                if (pos == 0 || pos == list.lastIndex) {
                    // Clearing lasturl stops the URL match from highlighting any thumbnail, but no
                    // redraw is requested here, so the change shows only on the next bind.
                    lasturl = null
                    actionOpenGallery()
                }
            }
        }
    }

    interface Click {
        fun setBg(value: String, position: Int)
    }
}
