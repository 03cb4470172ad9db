/*
 * Shows a horizontal list of text colours and applies the tapped one to the host EditorActivity.
 * The view model is scoped to the activity, so the chosen colour and its list position outlive
 * this fragment. The last selected position is read from the view model and passed to each new
 * adapter. Every tap writes the colour and position back to the view model before the activity
 * redraws the text.
 */
package com.cynerel.cover.ui.fragments.edit_text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.custom.CenterSmoothScroll
import com.cynerel.cover.databinding.FragmentTextColorBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.adapters.TextColorAdapter
import com.cynerel.cover.ui.editor.EditorActivity

class TextColorFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(requireActivity(), ViewModelFactory { MainViewModel(requireContext()) } )[MainViewModel::class.java] }
    private val binding by lazy { FragmentTextColorBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Starts at -1 until the view model reports a selection, and is passed to the adapter
     * unchanged.
     */
    private var lastposition: Int? = -1
    private fun initView() {
        // Only the first entry of the selected list is read.
        viewModel.selectedtextcolorlivedata.observe(this) { selectedColors ->
            lastposition = selectedColors[0].position
        }

        viewModel.fetchColorsList()
        // Each emitted colour list replaces both the layout manager and the adapter, using the
        // position known at that moment.
        viewModel.colorlivedata.observe(viewLifecycleOwner) {
            binding.colorsRecyclerview.layoutManager = CenterSmoothScroll( requireContext() , RecyclerView.HORIZONTAL, false )
            binding.colorsRecyclerview.adapter = TextColorAdapter(requireActivity(), it, lastposition!!, object : TextColorAdapter.Click{
                override fun setBgColor(color: Int?, position: Int) {
                    binding.colorsRecyclerview.smoothScrollToPosition(position)
                    // The host must be an EditorActivity, or the cast below throws a
                    // ClassCastException.
                    viewModel.selectedTextColor(color!!, position)

                    (activity as EditorActivity).setTextColor(color)
                }
            })
        }
    }
    companion object {
        fun newInstance(): TextColorFragment {
            return TextColorFragment()
        }
    }
}
