/*
 * Offers buttons that turn the image 90 degrees either way or flip it horizontally or vertically.
 * Each action is applied through the hosting EditorActivity and recorded in the shared
 * MainViewModel. This instance keeps a running rotation angle. The companion flags rotationChanged
 * and flipChanged are cleared when the view is set up and set to 1 after the first matching
 * action.
 */
package com.cynerel.cover.ui.fragments.edit_image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.databinding.FragmentRotateBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.editor.EditorActivity

class RotateFragment : Fragment() {

    private val binding: FragmentRotateBinding by lazy {
        FragmentRotateBinding.inflate(layoutInflater)
    }

    /**
     * Running total from this instance, starting at 0 and never wrapped: two clockwise taps give
     * 180, five give 450.
     */
    private var lastanglevalue: Float? = 0.0f

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory { MainViewModel(requireContext()) })[MainViewModel::class.java]
    }

    companion object {

        /**
         * Public flags that stay 0 until a rotate or flip happens after the latest initView.
         */
        var rotationChanged = 0
        var flipChanged = 0

        fun newInstance(): RotateFragment {
            return RotateFragment()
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
        // Reset here so the flags cover only actions taken since this view was created.
        rotationChanged = 0
        flipChanged = 0

        binding.rotateClockwiseImageview.setOnClickListener {
            (activity as EditorActivity).setRotation(90f)
            // The activity gets only the 90-degree step, while the view model gets the total: from
            // 90, a tap sends 90 to the activity and 180 to the view model.
            lastanglevalue = lastanglevalue?.plus(90f)
            viewModel.selectedRotationValue(lastanglevalue!!)
            rotationChanged = 1
        }

        binding.rotateAnticlockwiseImageview.setOnClickListener {
            (activity as EditorActivity).setRotation(-90f)
            lastanglevalue = lastanglevalue?.minus(90f)
            viewModel.selectedRotationValue(lastanglevalue!!)
            rotationChanged = 1
        }

        // The view model receives the same fixed pair as the activity on every tap, not a running
        // state, so flipping twice sends (-1, 1) twice.
        binding.flipHImageview.setOnClickListener {
            (activity as EditorActivity).flipImage(-1f, 1f)
            viewModel.selectedFlipValue(-1f, 1f)
            flipChanged = 1
        }

        binding.flipVImageview.setOnClickListener {
            (activity as EditorActivity).flipImage(1f, -1f)
            viewModel.selectedFlipValue(1f, -1f)
            flipChanged = 1
        }

    }


}
