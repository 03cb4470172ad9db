package com.cynerel.cover.ui.home.promotionadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.databinding.RowPromotionBinding

class PromotionAdapter() :
    ListAdapter<Unit, RecyclerView.ViewHolder>(LoadMoreDiffCallback()) {

    /**
     * Both checks return false, so each submitted Unit counts as a new item and replaces the
     * previous row.
     */
    private class LoadMoreDiffCallback : DiffUtil.ItemCallback<Unit>() {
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

    /**
     * At most one Unit is ever submitted, so the promotion row is either shown once or absent.
     */
    fun addPromotionItem() {
        val c = listOf(Unit)
        submitList(c)
    }

    fun removePromotionItem() {
        val c = listOf<Unit>()
        submitList(c)
    }

    inner class PromotionViewHolder(
        private val binder: RowPromotionBinding
    ) : RecyclerView.ViewHolder(binder.root) {
        init {
            // Reads sendClick at click time, so an action set after this holder exists still
            // applies; with none set the click does nothing.
            binder.sendMessageTextview.setOnClickListener {
                sendClick?.invoke()
            }
        }
        
    }

    private var sendClick: (() -> Unit)? = null
    fun sendClick(action: () -> Unit) {
        sendClick = action
    }
}
