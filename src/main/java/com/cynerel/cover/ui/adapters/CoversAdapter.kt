/*
 * Shows a list of drawable resource IDs as template images, one per row, each set directly from
 * list[position]. It keeps no selection and sets no click handling, so rows are for display only.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.databinding.RowTemplatesBinding

class CoversAdapter(var context: Context, var list: Array<Int>) :
    RecyclerView.Adapter<CoversAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowTemplatesBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.rivTemplate.setImageResource(list[position])
    }

    override fun getItemCount(): Int { return list.size}

    inner class ViewHolder(var binding: RowTemplatesBinding) : RecyclerView.ViewHolder(binding.root)
}
