/*
 * Renders the home category tabs from HomeTabAdapterItem values, styling each row by its
 * isSelected flag and picking its icon from its position. A click on a row reports its position
 * and the item last bound to that holder. The report goes to the lambda given to
 * setItemClickListener, wrapped in the private Callback.
 */
package com.cynerel.cover.ui.home.tabadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.databinding.RowHomeTabCategoriesBinding

class HomeTabAdapter :
    ListAdapter<HomeTabAdapterItem, HomeTabAdapter.ItemViewHolder>(HomeTabAdapterItemDiffCallback())
{
    private var callback: Callback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = RowHomeTabCategoriesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(viewBinding)
    }

    private interface Callback {
        fun onClick(position: Int, item: HomeTabAdapterItem)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(val binding: RowHomeTabCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set in bind and read by the click listener, so a click reports the item most recently
         * bound to this recycled holder.
         */
        lateinit var item: HomeTabAdapterItem

        init {
            binding.root.setOnClickListener {
                callback?.onClick(absoluteAdapterPosition, item)
            }
        }

        fun bind(item: HomeTabAdapterItem) {
            this.item = item
            binding.tvCategoryname.text = if (item.name == "Covers") "Stories" else item.name
            // The icon follows the adapter position, not the item: position 1 gives ic_highlights,
            // 2 gives ic_cover and 3 gives ic_logoss, while 0 or anything above 3 gives ic_all.
            binding.ivCategoryicon.setImageResource(getIcon(adapterPosition))

            val color = if(item.isSelected) R.color.white else R.color.theme_dark_color
            val bg = if(item.isSelected) R.drawable.bg_round_selected else R.drawable.bg_round_unselected   
            // Selected rows get white text, the selected root background and no icon background.
            // Unselected rows get theme_dark_color text, the unselected root background and
            // bg_round_selected behind the icon.
            binding.ivCategoryicon.setBackgroundResource(if (item.isSelected.not()) R.drawable.bg_round_selected else 0)
            binding.tvCategoryname.setTextColor(ContextCompat.getColor(binding.root.context, color))
            binding.root.setBackgroundResource(bg)
        }
    }

    fun setItemClickListener(onClick: (position: Int, item: HomeTabAdapterItem) -> Unit) {
        callback = object : Callback {
            override fun onClick(position: Int, item: HomeTabAdapterItem) {
                onClick.invoke(position, item)
            }
        }
    }

    fun getIcon(position:Int): Int {
        return when (position) {
            1 -> R.drawable.ic_highlights
            2 -> R.drawable.ic_cover
            3 -> R.drawable.ic_logoss
            else -> R.drawable.ic_all
        }
    }
}
