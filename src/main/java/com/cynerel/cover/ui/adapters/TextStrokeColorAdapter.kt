/*
 * Shows a CustomColor palette as stroke choices and reports the color, the stroke width and the
 * index to Click on each tap. selectedPosition starts from lastposition and moves to the tapped
 * row. Then all rows are rebound so the border and the check icon follow the choice.
 */
package com.cynerel.cover.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.databinding.RowThemecolorsBinding

class TextStrokeColorAdapter(

    var context: Context,
    var list: List<CustomColor>,
    var lastposition: Int,
    var click: Click
) :
    RecyclerView.Adapter<TextStrokeColorAdapter.ViewHolderTheme>() {

    private var selectedPosition: Int = lastposition

    inner class ViewHolderTheme(var binding: RowThemecolorsBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Click {
        /**
         * This adapter always passes a non-null color: 3f width for a real color and 0f width for
         * entry 0.
         */
        fun setBgColor(color: Int?, width: Float,   position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTheme {
        val binding = RowThemecolorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolderTheme(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolderTheme,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        // The chosen row gets a light grey border and a visible check icon; every other row gets a
        // white border and no icon.
        if (selectedPosition == position) {
            holder.binding.cvThemecolor.setBorderColor(context.resources.getColor(R.color.light_grey))

            holder.binding.ivCheck.visibility = View.VISIBLE

        } else {
            holder.binding.cvThemecolor.setBorderColor(context.resources.getColor(R.color.white))

            holder.binding.ivCheck.visibility = View.GONE

        }

        // Channels in 0..1 become 0..255 by truncation, so 0.5 gives 127, not 128.
        val color = Color.argb(
            (list[position].alpha * 255).toInt(),
            (list[position].red * 255).toInt(),
            (list[position].green * 255).toInt(),
            (list[position].blue * 255).toInt()
        )
        holder.binding.progressBar.visibility = View.GONE
        // The first entry stands for "no stroke"
        if (position == 0) {
            holder.binding.cvThemecolor.setImageResource(R.drawable.none_image)
        } else {
            holder.binding.cvThemecolor.setColorFilter(color)


        }


        holder.binding.cvThemecolor.setOnClickListener {

            if (position == 0) {
                // Entry 0 is reported as transparent with zero width, whatever color is stored at
                // index 0.
                click.setBgColor( Color.TRANSPARENT, 0f,position)
            } else {
                click.setBgColor( color,3f, position)

            }
            selectedPosition = position

            notifyDataSetChanged()
        }
    }


    /**
     * One view type per position keeps holders from being reused across rows, so the none_image
     * set on row 0 never shows up beneath another row's color filter.
     */
    override fun getItemViewType(position: Int): Int {
        return (position)
    }
    override fun getItemCount(): Int {
        return list.size
    }

}
