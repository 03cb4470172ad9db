/*
 * Shows font preview images from a list of drawable IDs and reports taps through Click.onClick. It
 * keeps no highlight, so rows look the same whether they have been tapped or not.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.databinding.RowFontsBinding
import com.cynerel.cover.utils.ApiConstants

class FontsAdapter(var context: Context, var list: List<Int>, var click: Click) :
    RecyclerView.Adapter<FontsAdapter.ViewHolder>() {
    private var mposition = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(RowFontsBinding.inflate(LayoutInflater.
                from(parent.context),parent,false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.fontImageview.setImageResource(list[position])
            holder.binding.fontImageview.setOnClickListener {
                // The font name comes from ApiConstants.getFontName with the same index as the
                // preview image, so the callback gets the name and position paired by list order.
                click.onClick(ApiConstants.getFontName(position),position)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(var binding: RowFontsBinding) : RecyclerView.ViewHolder(binding.root)

        interface Click {
            fun onClick(font: String,position: Int)
        }
    }
