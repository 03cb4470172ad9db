package com.cynerel.cover.ui.fragments.edit_text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cynerel.cover.R
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.custom.sticker_classes.sticker_textview.Sticker
import com.cynerel.cover.databinding.FragmentAlignBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.editor.EditorActivity

/**
 * Panel for choosing left, center or right text alignment; re-tapping the current choice changes
 * nothing.
 */
class AlignFragment : Fragment() {

    private val binding by lazy { FragmentAlignBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so the last chosen alignment is shared and outlives this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory { MainViewModel(requireContext()) }).get(
            MainViewModel::class.java)
    }

    // 1 = left, 2 = center, 3 = right
    private var alignment = 2

    /**
     * Each flag is true when tapping that button would change the alignment; the current choice
     * holds false. The start state matches center (alignment 2).
     */
    private var leftvalue=true
    private var centervalue=false
    private var rightvalue=true

    companion object {
        fun newInstance(): AlignFragment = AlignFragment()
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

    private fun initView(){
        // Restores the saved choice: reset the flags and icons without calling setAlignment again.
        // Values other than 1, 2 or 3 store alignment but change neither flags nor icons.
        viewModel.textalignmentlivedata.observe(viewLifecycleOwner) { savedAlignment ->
            alignment=savedAlignment
            if (alignment==1){
                leftvalue=false
                centervalue=true
                rightvalue=true
                leftSelected()
            }else if (alignment==2){
                leftvalue=true
                centervalue=false
                rightvalue=true
                centerSelected()
            }else if (alignment==3){
                leftvalue=true
                centervalue=true
                rightvalue=false
                rightSelected()
            }
        }

        // The icon updates on every tap, but EditorActivity and the view model are only told when
        // the flag allows it. The value passed to setAlignment differs from the one stored with
        // textAlignmentValue.
        binding.leftImageview.setOnClickListener {
            leftSelected()
            if (leftvalue){
                (activity as EditorActivity).setAlignment(Sticker.POSITION_LEFT)
                leftvalue=false
                centervalue=true
                rightvalue=true
                viewModel.textAlignmentValue(1)
            }

        }
        binding.centerImageview.setOnClickListener {
            centerSelected()
            if (centervalue){
                (activity as EditorActivity).setAlignment(Sticker.POSITION_CENTER)
                leftvalue=true
                centervalue=false
                rightvalue=true
                viewModel.textAlignmentValue(2)
            }

        }
        binding.rightImageview.setOnClickListener {
            rightSelected()
            if (rightvalue){
                (activity as EditorActivity).setAlignment(Sticker.POSITION_RIGHT)
                leftvalue=true
                centervalue=true
                rightvalue=false
                viewModel.textAlignmentValue(3)
            }

        }

    }
    private fun centerSelected(){
        binding.leftImageview.setImageResource(R.drawable.align_left)
        binding.centerImageview.setImageResource(R.drawable.align_center_black)
        binding.rightImageview.setImageResource(R.drawable.align_right)
    }
    private fun rightSelected(){
        binding.leftImageview.setImageResource(R.drawable.align_left)
        binding.centerImageview.setImageResource(R.drawable.align_center)
        binding.rightImageview.setImageResource(R.drawable.align_right_black)
    }
    private fun leftSelected(){
        binding.leftImageview.setImageResource(R.drawable.align_left_black)
        binding.centerImageview.setImageResource(R.drawable.align_center)
        binding.rightImageview.setImageResource(R.drawable.align_right)
    }
}
