/*
 * Horizontal strip of four shape-category tabs labelled by ApiConstants.getShapeCategory. Each tab
 * is sized when it is created so that the four together fill screenWidth. Selection is kept
 * locally: a tap reports the position to Click, stores it and redraws. The chosen tab then gets
 * the theme background with white text, and the others get the light grey one with dark text.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.databinding.RowCategoryBinding
import com.cynerel.cover.utils.ApiConstants

class ShapeAdapter(var context: Context, var screenWidth: Int, var click: Click) : RecyclerView.Adapter<ShapeAdapter.Viewholder>() {
    class Viewholder(var binding: RowCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first tab appears selected before any tap.
     */
    private var selectedPosition = 0
    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding =
            RowCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val paddingStart = binding.tvCategoryname.paddingLeft

        // Spread the items evenly across the screen width
        val itemWidth: Int = screenWidth / itemCount
        val root = binding.root

        // Not null here, because inflating with the parent supplies layout params for that parent.
        val layoutParams = root.layoutParams

        Log.d("TestPadding-", paddingStart.toString())

        layoutParams.width = itemWidth - paddingStart
        root.layoutParams = layoutParams
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.binding.tvCategoryname.text =
            ApiConstants.getShapeCategory(
                position
            )
        holder.binding.tvCategoryname.setOnClickListener {
            click.onClick(position)
            selectedPosition = position
            notifyDataSetChanged()
        }
        // Both branches set the background and the text colour, so recycled tabs lose the old
        // selection styling.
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
        return 4
    }
    interface Click {
        fun onClick(position: Int)
    }
}
