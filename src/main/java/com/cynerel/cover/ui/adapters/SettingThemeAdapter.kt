/*
 * Row of eight theme colour swatches whose images come from ApiConstants.getColors by position. A
 * tap passes that same value to Click.setBgColor, records the position in selectedPosition and
 * redraws all rows. Binding then draws a light grey border and check mark on the chosen swatch,
 * and a white border with no check on the rest.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.databinding.RowThemecolorsBinding
import com.cynerel.cover.utils.ApiConstants

class SettingThemeAdapter(
    var context: Context,
    var click: Click
) : RecyclerView.Adapter<SettingThemeAdapter.ViewHolderTheme>() {
    /**
     * -1 matches no position, so no swatch is marked until the first tap.
     */
    private var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTheme {
        return ViewHolderTheme(RowThemecolorsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolderTheme, position: Int) {
        // The progress bar is hidden on every bind, because swatches are local resources with
        // nothing to wait for.
        holder.binding.progressBar.visibility = View.GONE

        holder.binding.cvThemecolor.setImageResource(
            ApiConstants.getColors(position)
        )


        holder.binding.cvThemecolor.setOnClickListener {
            click.setBgColor(ApiConstants.getColors(position))
            selectedPosition = position
            notifyDataSetChanged()
        }
        // Each branch resets both the border and the check, so a recycled holder does not keep the
        // previous row's selection look.
        if (selectedPosition == position) {
            holder.binding.cvThemecolor.setBorderColor(context.resources.getColor(R.color.light_grey))
            holder.binding.ivCheck.visibility = View.VISIBLE
        } else {
            holder.binding.cvThemecolor.setBorderColor(context.resources.getColor(R.color.white))
            holder.binding.ivCheck.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return 8
    }

    inner class ViewHolderTheme(var binding: RowThemecolorsBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Click {
        fun setBgColor(color: Int)
    }
}
