/*
 * Shows a fixed array of drawable resource IDs as template previews, one image per row, with no
 * click handling.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.databinding.RowTemplatesBinding

class TemplateAdapter(var context: Context, var list: Array<Int>) : RecyclerView.Adapter<TemplateAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: RowTemplatesBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowTemplatesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The details area is hidden on every bind, so rows show only the preview, and each entry
        // of list must be a valid drawable ID for setImageResource.
        holder.binding.rlDetails.visibility=View.GONE
        holder.binding.rivTemplate.setImageResource(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
