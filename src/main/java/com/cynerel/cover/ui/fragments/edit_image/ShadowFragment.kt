/*
 * Lets the user set a two-axis shadow offset with two seekbars, and pushes every change to the
 * shared MainViewModel and to the hosting EditorActivity. newInstance stores the starting offsets,
 * scaled by 10, in companion fields. The new instance's field initializers and initView then read
 * those fields, so the values must be set before the fragment is constructed. Each seekbar runs
 * from 0 to 50, and integer division by 10 turns its progress into a whole offset from 0 to 5.
 */
package com.cynerel.cover.ui.fragments.edit_image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.databinding.FragmentShadowBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.editor.EditorActivity

class ShadowFragment : Fragment() {

    private val binding by lazy { FragmentShadowBinding.inflate(layoutInflater) }
    /**
     * The view model is scoped to the activity, so other fragments of the same activity share this
     * instance.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory {
            MainViewModel(
                requireContext()
            )
        })[MainViewModel::class.java]
    }
    // Start from the restored offsets, so moving one seekbar keeps the other's saved value.
    private var xOffset = lastxrange!! / 10
    private var yOffset = lastyrange!! / 10

    companion object {
        /**
         * These hold seekbar progress, not offsets, and because they live in the companion they
         * outlast any single fragment instance.
         */
        private var lastxrange: Int? = 0
        private var lastyrange: Int? = 0
        fun newInstance(shadow: IntArray?): ShadowFragment {
            // Seekbar progress is the shadow offset scaled by 10
            lastxrange = shadow!![0] * 10
            lastyrange = shadow[1] * 10


            return ShadowFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.xaxisSeekbar.max = 50
        // Progress is set before the listener is attached, so restoring the saved value does not
        // fire changeShadow.
        binding.xaxisSeekbar.progress = lastxrange!!
        binding.xaxisSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The view model gets the raw progress, while the activity gets the divided offset
                // together with the other axis's current offset; the host must be an
                // EditorActivity or the cast throws.
                viewModel.selectedXAxisRange(progress)
                // Example: progress 37 gives offset 3, and the offset only changes when progress
                // crosses a multiple of 10.
                xOffset = progress / 10

                (activity as EditorActivity).changeShadow(xOffset, yOffset)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        binding.yaxisSeekbar.max = 50
        binding.yaxisSeekbar.progress = lastyrange!!
        binding.yaxisSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.selectedYAxisRange(progress)
                yOffset = progress / 10
                (activity as EditorActivity).changeShadow(xOffset, yOffset)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }


}
