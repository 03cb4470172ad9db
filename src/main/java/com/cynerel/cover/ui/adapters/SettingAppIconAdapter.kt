/*
 * Grid of nine app-icon choices, with images from ApiConstants.getAppIcons by position. The
 * highlighted row comes from the value stored in CoverApplication.appPreference, not from taps. A
 * tap only reports the position and alias to Click and redraws, so the border moves only if the
 * callee has saved the new choice.
 */
package com.cynerel.cover.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.R
import com.cynerel.cover.databinding.RowAppiconsBinding
import com.cynerel.cover.utils.ApiConstants

class SettingAppIconAdapter(
    var list: Array<String>,
    var click: Click,
) : RecyclerView.Adapter<SettingAppIconAdapter.ViewHolderAppIcon>() {
    /**
     * Defaults to the first icon when no preference is stored. Every bind overwrites it from the
     * preference.
     */
    private var selectedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAppIcon {
        return ViewHolderAppIcon(RowAppiconsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolderAppIcon, position: Int) {

        if (CoverApplication.appPreference?.getValue() != null) {
            selectedPosition = CoverApplication.appPreference?.getValue()?.toInt()!!
        }

        // Both branches set the background because holders are recycled. Resource 0 clears the
        // border left by an earlier selection.
        if (selectedPosition==position){
            holder.binding.mainRelative.setBackgroundResource(R.drawable.bg_stroke_black)
        }else{
            holder.binding.mainRelative.setBackgroundResource(0)
        }

        holder.binding.rivAppicon.setImageResource(
            ApiConstants.getAppIcons(
                position
            )
        )

        holder.binding.rivAppicon.setOnClickListener {
            // The list needs at least nine entries, since positions 0 to 8 index it directly.
            click.onClick(position,list[position])
            notifyDataSetChanged()
        }

    }


    override fun getItemCount(): Int {
        return 9
    }

    inner class ViewHolderAppIcon(var binding: RowAppiconsBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Click {
        fun onClick(position: Int,aliasName : String)
    }
}
