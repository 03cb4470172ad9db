/*
 * Shows a horizontal list of stroke colors for text editing and applies the color the user taps.
 * Colors come from the activity-scoped MainViewModel's colorlivedata, and each emission rebuilds
 * the RecyclerView with a new TextStrokeColorAdapter that marks lastposition as selected.
 * lastposition is kept in sync from selectedstroketextcolorlivedata. A tap scrolls to the item,
 * records the choice in the view model and passes the color and width to the host EditorActivity.
 */
package com.cynerel.cover.ui.fragments.edit_text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.custom.CenterSmoothScroll
import com.cynerel.cover.databinding.FragmentTextStrokeColorBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.adapters.TextStrokeColorAdapter
import com.cynerel.cover.ui.editor.EditorActivity

class TextStrokeColorFragment : Fragment() {


    companion object {
        fun newInstance(): TextStrokeColorFragment {
            return TextStrokeColorFragment()
        }
    }

    /**
     * Created on first access with the fragment's own layoutInflater, and onCreateView returns
     * this same root instead of inflating from its arguments.
     */
    private val binding by lazy { FragmentTextStrokeColorBinding.inflate(layoutInflater) }

    /**
     * Index of the selected stroke color, -1 until the view model reports a selection, and passed
     * to the adapter as its initial selection.
     */
    private var lastposition: Int? = -1

    /**
     * Taken from the host activity's ViewModelProvider, so any caller using the same activity
     * shares this instance; the factory runs only when no instance exists yet.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelFactory { MainViewModel(requireContext()) }
        ).get(
            MainViewModel::class.java
        )
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

    }

    private fun initView() {

        // Observed with the fragment itself as owner rather than viewLifecycleOwner, and only the
        // first entry's position is read.
        viewModel.selectedstroketextcolorlivedata.observe(this) {
            lastposition = it[0].position
        }

        viewModel.fetchColorsList()
        // Each emission replaces both the layout manager and the adapter, so the list is rebuilt
        // with the current lastposition.
        viewModel.colorlivedata.observe(viewLifecycleOwner) {
            binding.colorsRecyclerview.layoutManager =
                CenterSmoothScroll(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            binding.colorsRecyclerview.adapter =
                TextStrokeColorAdapter(
                    requireActivity(),
                    it,
                    lastposition!!,
                    object : TextStrokeColorAdapter.Click {
                        override fun setBgColor(color: Int?, width: Float, position: Int) {
                            binding.colorsRecyclerview.smoothScrollToPosition(position)
                            // Stores color and position in the shared view model before the
                            // activity applies the stroke; the host must be an EditorActivity or
                            // the cast on the next line throws.
                            viewModel.selectedStrokeTextColor(color!!, position)
                            (activity as EditorActivity).setStrokeColor(color, width)
                        }
                    })
        }
    }
}
