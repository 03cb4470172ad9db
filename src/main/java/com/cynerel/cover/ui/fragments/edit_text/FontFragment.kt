/*
 * Shows a horizontal list of font thumbnails and passes the tapped font to the hosting
 * EditorActivity. Loading starts on the view model, and each value posted to fontlivedata rebuilds
 * the list with a new layout manager and adapter.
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
import com.cynerel.cover.databinding.FragmentFontBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.adapters.FontsAdapter
import com.cynerel.cover.ui.editor.EditorActivity

class FontFragment : Fragment() {

    companion object {
        fun newInstance(): FontFragment = FontFragment()
    }

    private val viewModel by lazy {
        // Scoped to this fragment rather than the activity, so it gets its own MainViewModel
        // instead of the one the other edit-text fragments share.
        ViewModelProvider(this, ViewModelFactory { MainViewModel(requireContext()) }).get(
            MainViewModel::class.java)
    }

    val binding by lazy { FragmentFontBinding.inflate(layoutInflater) }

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
        // Fetching is requested before observing, and the list only appears once fontlivedata has
        // a value.
        viewModel.fetchFontThumbnails()
        viewModel.fontlivedata.observe(viewLifecycleOwner) {
            binding.fontsRecyclerview.layoutManager =
                CenterSmoothScroll(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.fontsRecyclerview.adapter =
                FontsAdapter(requireContext(), it, object : FontsAdapter.Click {
                    override fun onClick(font: String, position: Int) {
                        // Scrolls the tapped item into view, then passes its font string on; the
                        // cast requires the host to be EditorActivity.
                        binding.fontsRecyclerview.smoothScrollToPosition(position)
                        (activity as EditorActivity).setFont(font)

                    }

                })
        }
    }
}
