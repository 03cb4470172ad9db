/*
 * Shows at most one promotion row, added or removed by submitting a one-element or empty Unit
 * list. Taps on the row's send-message text view are forwarded to a lambda the caller registers
 * with sendClick. Each holder wires its listener once at creation and reads the stored lambda only
 * when tapped, so registering before or after rows exist both work.
 */
package com.cynerel.cover.ui.home.promotionadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.databinding.RowPromotionBinding

class PromotionAdapter :
    ListAdapter<Unit, RecyclerView.ViewHolder>(PromotionItemDiffCallback()) {

    private class PromotionItemDiffCallback : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit) = false
        override fun areContentsTheSame(oldItem: Unit, newItem: Unit) = false
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RowPromotionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    fun addPromotionItem() {
        submitList(listOf(Unit))
    }

    fun removePromotionItem() {
        submitList(listOf())
    }

    inner class PromotionViewHolder(
        private val binding: RowPromotionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.sendMessageTextview.setOnClickListener {
                sendClick?.invoke()
            }
        }
        
    }

    /**
     * Stays null until sendClick is called; a tap before then does nothing because of the safe
     * call.
     */
    private var sendClick: (() -> Unit)? = null
    fun sendClick(action: () -> Unit) {
        sendClick = action
    }
}
