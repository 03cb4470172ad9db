/*
 * Shows a list of image strings as tappable tiles, each loaded by Glide while that row's progress
 * bar is visible. Tapping a tile passes its string from list to the Click listener and then
 * rebinds every row. The adapter keeps no copy of the data: list and click are the caller's
 * objects, and each bind and each tap reads them again.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cynerel.cover.databinding.RowShapeBinding

class StickerBgAdapter(var context: Context, var list: ArrayList<String>, var click: Click) : RecyclerView.Adapter<StickerBgAdapter.ViewHolderTheme>() {

    private var selectedPosition: Int = -1

    inner class ViewHolderTheme(var binding: RowShapeBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped entry from list, the same string that was handed to Glide for that tile.
     */
    interface Click {
        fun setBg(value: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTheme {
        val binding = RowShapeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderTheme(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderTheme, position: Int) {


        // Hide the progress indicator once loading ends, whether it succeeded or failed
        Glide.with(context).load(list[position])
                .listener(object : RequestListener<Drawable> {
                    // Returning false means the failure is not treated as consumed here, so Glide
                    // still applies its own error handling to the target.
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressBar.visibility = View.GONE

                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressBar.visibility = View.GONE
                        // False leaves Glide to put the drawable into cvThemecolor itself; true
                        // would tell Glide the listener had already done that.
                        return false
                    }
                })

                .into(holder.binding.cvThemecolor)
        holder.binding.cvThemecolor.setOnClickListener {
            click.setBg(list[position])
            selectedPosition = position
            // Rebinds all rows, so every visible tile starts a new Glide load through
            // onBindViewHolder.
            notifyDataSetChanged()
        }

    }


    override fun getItemCount(): Int {
        return list.size
    }

}
