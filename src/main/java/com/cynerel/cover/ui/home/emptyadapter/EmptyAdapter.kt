/*
 * Shows a single static empty-state row in a RecyclerView. Callers toggle it with addEmptyItem and
 * removeEmptyItem, which submit a one-element or empty Unit list. The row is inflated from
 * RowEmptyBinding and carries no per-item data.
 */
package com.cynerel.cover.ui.home.emptyadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.databinding.RowEmptyBinding

class EmptyAdapter :
    ListAdapter<Unit, RecyclerView.ViewHolder>(EmptyItemDiffCallback()) {

    /**
     * Both checks return false, so DiffUtil never matches an old Unit to a new one. Resubmitting
     * listOf(Unit) therefore replaces the row rather than keeping it.
     */
    private class EmptyItemDiffCallback : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit) = false
        override fun areContentsTheSame(oldItem: Unit, newItem: Unit) = false
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RowEmptyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EmptyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    fun addEmptyItem() {
        submitList(listOf(Unit))
    }

    fun removeEmptyItem() {
        submitList(listOf())
    }

    inner class EmptyViewHolder(
        private val binding: RowEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
