/*
 * Strip of 71 sticker-category tabs whose labels come from ApiConstants.getStickerCategory by
 * position. Selection lives in selectedPosition: a tap reports the position to Click, stores it
 * and redraws every tab. Binding then gives the chosen tab the theme background with white text,
 * and the others the light grey background with dark text.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.databinding.RowCategoryBinding
import com.cynerel.cover.utils.ApiConstants

class StickerAdapter(var context: Context, var click: Click) :
    RecyclerView.Adapter<StickerAdapter.Viewholder>() {
    class Viewholder(var binding: RowCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first category appears selected before any tap.
     */
    private var selectedPosition = 0
    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(
            RowCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {

        holder.binding.tvCategoryname.text =
            ApiConstants.getStickerCategory(
                position
            )

        holder.binding.tvCategoryname.setOnClickListener {
            click.onClick(position)
            selectedPosition = position
            notifyDataSetChanged()
        }
        // Both branches restyle the tab, since holders are recycled across positions.
        if (selectedPosition == position) {
            holder.binding.tvCategoryname.setBackgroundResource(R.drawable.bg_button_theme)
            holder.binding.tvCategoryname.setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.binding.tvCategoryname.setBackgroundResource(R.drawable.bg_round_lightgrey)
            holder.binding.tvCategoryname.setTextColor(context.resources.getColor(R.color.theme_dark_color))
        }
    }

    override
    fun getItemCount(): Int {
        // Fixed count, so getStickerCategory must return a label for every position from 0 to 70.
        return 71
    }

    interface Click {
        fun onClick(position: Int)
    }
}
