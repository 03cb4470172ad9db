/*
 * Shows a fixed row of ten category chips whose labels come from ApiConstants.getBGCategory by
 * position. A tap reports the position through Click.onClick, stores it as the selection and
 * redraws every chip, so only the selected one uses the theme background with white text.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.databinding.RowCategoryBinding
import com.cynerel.cover.utils.ApiConstants

/**
 * Fixed row of category chips. selectedPosition starts at 0, so the first chip is shown as
 * selected before any tap.
 */
class CategoryAdapter(var context: Context, var click: Click) :
    RecyclerView.Adapter<CategoryAdapter.Viewholder>() {
        private var selectedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(RowCategoryBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.binding.tvCategoryname.text = ApiConstants.getBGCategory(position)
        holder.binding.tvCategoryname.setOnClickListener {
            click.onClick(position)
            selectedPosition = position
            // Rebinding all rows is what returns the chip selected before to the grey background
            // and dark text.
            notifyDataSetChanged()
        }

        if (selectedPosition == position) {
            holder.binding.tvCategoryname.setBackgroundResource( R.drawable.bg_button_theme)
            holder.binding.tvCategoryname.setTextColor( context.resources.getColor(R.color.white))
        } else {
            holder.binding.tvCategoryname.setBackgroundResource( R.drawable.bg_round_lightgrey)
            holder.binding.tvCategoryname.setTextColor( context.resources.getColor(R.color.theme_dark_color))
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed, so getBGCategory is asked only for positions 0 to 9.
        return 10
    }
    class Viewholder(var binding: RowCategoryBinding) : RecyclerView.ViewHolder(binding.root)
    interface  Click{
        fun onClick(position: Int)
    }
}
