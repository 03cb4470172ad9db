/*
 * Lets the user set the text stroke width with a seek bar from 0 to 30 and forwards each change to
 * EditorActivity. The last position is kept in the activity-scoped MainViewModel, so a recreated
 * fragment gets it back through selectedstrokelivedata. The listener saves the raw progress and
 * sends a scaled width.
 */
package com.cynerel.cover.ui.fragments.edit_text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.databinding.FragmentStrokeBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.editor.EditorActivity

class StrokeFragment : Fragment() {

    private val binding by lazy { FragmentStrokeBinding.inflate(layoutInflater) }
    /**
     * Seek bar position, which starts at the maximum of 30 until the view model supplies a saved
     * one.
     */
    private var lastrange: Int? =30
    private var finalrange: Float? = 0f
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory { MainViewModel(requireContext()) }).get(
            MainViewModel::class.java)
    }


    companion object {
        fun newInstance(): StrokeFragment = StrokeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {


        viewModel.selectedstrokelivedata.observe(this) { range ->
            lastrange = range
            // Setting progress here can also reach onProgressChanged, which ignores fromUser, so a
            // restored value is saved and sent to EditorActivity again.
            binding.strokeSeekbar.progress = lastrange!!
        }

        binding.strokeSeekbar.max = 30
        binding.strokeSeekbar.progress = lastrange!!

        binding.strokeSeekbar
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int,
                                                   fromUser: Boolean) {

                        viewModel.selectedStrokeRange(progress)
                        // The width is a tenth of the progress, so 25 gives 2.5. Progress 0 to 9
                        // gives less than 1 and becomes 0.9 below, which makes 0.9 the smallest
                        // width sent.
                        finalrange = (progress.toFloat() / 10)

                        // keep the stroke width from dropping below 0.9
                        if (finalrange!! < 1) {
                            finalrange = 0.9f
                        }
                        (activity as EditorActivity).setStrokeWidth(finalrange!!)

                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
    }
}
