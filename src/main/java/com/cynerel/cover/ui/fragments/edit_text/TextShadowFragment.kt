/*
 * Drives two seek bars that set the horizontal and vertical shadow offsets of the text in the host
 * EditorActivity. Raw progress values go to the activity-scoped view model, which keeps them when
 * the fragment is recreated. The view model feeds them back into the bars through two LiveData
 * streams. Each bar change recomputes only its own axis offset, then sends the current pair to the
 * activity's setShadow.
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
import com.cynerel.cover.databinding.FragmentTextShadowBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.editor.EditorActivity

class TextShadowFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(requireActivity(), ViewModelFactory { MainViewModel(requireContext()) } )[MainViewModel::class.java] }
    private val binding by lazy { FragmentTextShadowBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private var lastxrange: Int? = 0
    private var lastyrange: Int? = 0

    /**
     * These are the offsets last sent to setShadow. Each listener updates only one of them, so the
     * other axis keeps its latest value.
     */
    private var xOffset = 0
    private var yOffset = 0
    private fun initView() {
        // When a restored value set here differs from the bar's current progress, it fires the
        // change listener. The listener then recomputes xOffset, stores the value again and
        // re-sends the shadow.
        viewModel.selectedtextxaxislivedata.observe(this) { range ->
            lastxrange = range
            binding.xaxisSeekbar.progress = lastxrange!!
        }

        // The max is set before the progress so the starting value is clamped to 0..30.
        binding.xaxisSeekbar.max = 30
        binding.xaxisSeekbar.progress = lastxrange!!
        binding.xaxisSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.selectedTextXAxisRange(progress)
                // Integer division maps progress 0..30 to offsets 0..3, so progress 25 gives 2 and
                // progress 9 gives 0.
                xOffset = progress / 10
                (activity as EditorActivity).setShadow( xOffset, yOffset )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // The vertical bar uses the same restore path as the horizontal one, including the
        // listener firing on a changed value.
        viewModel.selectedtextyaxislivedata.observe(this) { range ->
            lastyrange = range
            binding.yaxisSeekbar.progress = lastyrange!!
        }

        binding.yaxisSeekbar.max = 30
        binding.yaxisSeekbar.progress = lastyrange!!
        binding.yaxisSeekbar.setOnSeekBarChangeListener( object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.selectedTextYAxisRange(progress)
                // Uses the same 0..3 mapping as the x axis, and pairs it with the xOffset from the
                // last horizontal change.
                yOffset = progress / 10
                (activity as EditorActivity).setShadow( xOffset, yOffset )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    companion object {
        fun newInstance(): TextShadowFragment {
            return TextShadowFragment()
        }
    }
}
