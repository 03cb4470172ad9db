/*
 * Shows a horizontal list of colours for the image editor and sends each pick to both the shared
 * MainViewModel and the hosting EditorActivity. newInstance stores the starting position in a
 * companion field. initView asks the view model for the colours and, once the list arrives, builds
 * a ColorsAdapter from it. On each tap the list scrolls to that item, the view model records the
 * colour and position, and the activity applies the colour to the sticker.
 */
package com.cynerel.cover.ui.fragments.edit_image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.custom.CenterSmoothScroll
import com.cynerel.cover.databinding.FragmentColorBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.adapters.ColorsAdapter
import com.cynerel.cover.ui.editor.EditorActivity

class ColorFragment : Fragment() {


    /**
     * Inflated on first access, so every call to onCreateView on this instance returns the same
     * root view.
     */
    private val binding: FragmentColorBinding by lazy {
        FragmentColorBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so this fragment shares one MainViewModel with the other editor
     * fragments; the factory runs only when none exists yet.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory { MainViewModel(requireContext()) })[MainViewModel::class.java]
    }

    companion object {

        /**
         * Lives in the companion object, so every ColorFragment instance shares it and sees the
         * position from the latest newInstance call.
         */
        private var lastposition: Int? = -1

        fun newInstance(position: Int): ColorFragment {
            lastposition = position
            return ColorFragment()
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewModel.fetchColorsList()
        // Each new colour list rebuilds both the layout manager and the adapter, so the
        // highlighted item comes from lastposition, not from earlier adapter state.
        viewModel.colorlivedata.observe(viewLifecycleOwner) { colors ->
            binding.colorsRecyclerview.layoutManager = CenterSmoothScroll(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            binding.colorsRecyclerview.adapter = lastposition?.let {
                ColorsAdapter(requireActivity(), colors, it, object : ColorsAdapter.Click {
                    override fun setBgColor(color: Int?, check: Int, position: Int) {

                        // The activity cast below needs the host to be an EditorActivity.
                        binding.colorsRecyclerview.smoothScrollToPosition(position)
                        viewModel.selectedColorData(color, position)
                        (activity as EditorActivity).setStickerColor(color, check, position)
                    }

                })
            }
        }

    }


}
