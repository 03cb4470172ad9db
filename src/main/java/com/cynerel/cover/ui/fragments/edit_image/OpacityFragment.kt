/*
 * Lets the user pick an image opacity on a 0 to 255 seek bar and sends each change to the shared
 * MainViewModel and the hosting EditorActivity. newInstance stores the starting value in a
 * companion field, and initView loads it into the seek bar before the listener is attached. The
 * view model gets the raw seek bar value, while the activity gets that value raised to at least
 * 50.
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
import com.cynerel.cover.databinding.FragmentOpacityBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.editor.EditorActivity

class OpacityFragment : Fragment() {

    private val binding: FragmentOpacityBinding by lazy {
        FragmentOpacityBinding.inflate(layoutInflater)
    }

    /**
     * Holds the value last sent to the activity; it is updated on every progress change.
     */
    private var finalprogress: Int? = 0

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory { MainViewModel(requireContext()) })[MainViewModel::class.java]
    }

    companion object {

        /**
         * Shared by all instances. newInstance must be given a non-null value, because initView
         * reads it with a non-null assertion.
         */
        private var lastrange: Int? = 255

        fun newInstance(opacity: Int?): OpacityFragment {
            lastrange = opacity
            return OpacityFragment()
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

        // The maximum is set before the progress, so a starting value above the default maximum of
        // 100 is not clipped.
        binding.opacitySeekbar.max = 255
        binding.opacitySeekbar.progress = lastrange!!

        // The listener is attached after the starting progress is set, so loading that value does
        // not fire onProgressChanged.
        binding.opacitySeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                finalprogress = progress

                // The opacity applied to the image never drops below 50
                if (finalprogress!! < 50) {
                    finalprogress = 50
                }

                // The view model keeps the unclamped value: progress 20 is stored as 20 while the
                // activity receives 50, and 200 reaches both unchanged.
                viewModel.selectedOpacityRange(progress)

                (activity as EditorActivity).changeOpacity(finalprogress!!)


            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

    }


}
