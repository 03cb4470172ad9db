/*
 * Shows colour swatches built from CustomColor components, with position 0 standing for no colour.
 * A tap sends the chosen colour, or null for position 0, through Click.setBgColor, then moves the
 * grey border to that swatch and redraws all rows. lastposition seeds the selection, so an earlier
 * choice is bordered when the list first appears.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.databinding.RowThemecolorsBinding

class ColorsAdapter(
    var context: Context,
    var list: List<CustomColor>,
    var lastposition: Int,
    var click: Click) :
    RecyclerView.Adapter<ColorsAdapter.ViewHolderTheme>() {

    private var selectedPosition: Int = lastposition

    inner class ViewHolderTheme(var binding: RowThemecolorsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTheme {
        return ViewHolderTheme(RowThemecolorsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * Each position is its own view type, so a holder is only rebound at the position it was
     * created for. This keeps the none image or colour filter set below from being carried to
     * another swatch.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolderTheme, position: Int ) {

        if (selectedPosition == position) {
            holder.binding.cvThemecolor.setBorderColor(
                context.resources.getColor(R.color.light_grey))
            holder.binding.ivCheck.visibility = View.GONE
        } else {
            holder.binding.cvThemecolor.setBorderColor(
                context.resources.getColor(R.color.white))
            holder.binding.ivCheck.visibility = View.GONE
        }

        // Each component is multiplied by 255 and truncated, so 1.0 gives 255 and 0.5 gives 127.
        val color = Color.argb(
            (list[position].alpha * 255).toInt(),
            (list[position].red * 255).toInt(),
            (list[position].green * 255).toInt(),
            (list[position].blue * 255).toInt()
        )

        holder.binding.progressBar.visibility = View.GONE
        if (position == 0) {
            holder.binding.cvThemecolor.setImageResource(R.drawable.none_image)
        } else {
            holder.binding.cvThemecolor.setColorFilter(color)
        }
        holder.binding.cvThemecolor.setOnClickListener {
            if (position == 0) {
                // For the none entry, check is 0 and the colour is null; every other swatch sends
                // check 1 with the packed ARGB value.
                click.setBgColor(null,0,position)
            } else {
                click.setBgColor(color,1,position )
            }
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int { return list.size }

    interface  Click{
        fun setBgColor(color: Int?, check: Int, position: Int)
    }
}
