/*
 * Shows sticker categories in a horizontal strip and the stickers of the chosen category in a
 * second list, both fed by an activity-scoped MainViewModel. Tapping a category scrolls the strip
 * to it, asks the view model for that category's stickers and rebuilds the sticker adapter each
 * time stickerlivedata emits. Picking a sticker shows the host's progress card, passes the sticker
 * value to EditorActivity and opens an EditOptionFragment. The host must be an EditorActivity with
 * a cv_progress view.
 */
package com.cynerel.cover.ui.fragments.edit_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.R
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.custom.CenterSmoothScroll
import com.cynerel.cover.databinding.FragmentStickerBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.adapters.StickerAdapter
import com.cynerel.cover.ui.adapters.StickerBgAdapter
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.fragments.EditOptionFragment

class StickerFragment : Fragment() {
    /**
     * Inflated lazily once per fragment instance and returned by onCreateView, so every later
     * access reuses the same views.
     */
    private val binding by lazy { FragmentStickerBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so this fragment shares one MainViewModel with other users of the
     * same activity; the factory lambda runs only if no instance exists yet.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory { MainViewModel(requireContext()) }).get(
            MainViewModel::class.java
        )
    }
    /**
     * Passed unchanged to every EditOptionFragment this fragment opens.
     */
    var mImageshadow = intArrayOf(0, 0)

    companion object {
        fun newInstance(): StickerFragment {
            return StickerFragment()
        }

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
        // Found in the host activity's layout, not in this fragment's binding; it is made visible
        // on a pick but never hidden here.
        val cvProgress = requireActivity().findViewById<CardView>(R.id.cv_progress)
        // Category 0 is loaded first so the sticker list has content before any category is
        // tapped.
        viewModel.fetchStickerList(0)
        viewModel.stickerlivedata.observe(viewLifecycleOwner) {
            binding.rvCategorybg.adapter = StickerBgAdapter(requireActivity(), it,
                object : StickerBgAdapter.Click {
                    override fun setBg(value: String) {
                        // Progress is shown before the sticker is added and the edit options are
                        // pushed; the tap path below repeats these steps.
                        cvProgress.visibility = View.VISIBLE
                        (activity as EditorActivity).addStickerFromFragment(value, true)
                        (activity as EditorActivity).addFrag(
                            EditOptionFragment.newInstance(
                                -1,
                                null,
                                255,
                                mImageshadow
                            )
                        )

                    }
                })
        }
        // The layout manager is set before the adapter, and smoothScrollToPosition in onClick runs
        // through it.
        binding.rvBgcategory.layoutManager =
            CenterSmoothScroll(requireContext(), RecyclerView.HORIZONTAL, false)

        binding.rvBgcategory.adapter = StickerAdapter(requireActivity(), object :
            StickerAdapter.Click {
            override fun onClick(position: Int) {
                binding.rvBgcategory.smoothScrollToPosition(position)
                // The tapped position is used as the category index, just as 0 is used at
                // start-up.
                viewModel.fetchStickerList(position)
                // The observer replaces the last one, so one adapter is built per update.
                viewModel.stickerlivedata.removeObservers(viewLifecycleOwner)
                viewModel.stickerlivedata.observe(viewLifecycleOwner) {
                    binding.rvCategorybg.adapter = StickerBgAdapter(requireActivity(), it,
                        object : StickerBgAdapter.Click {
                            override fun setBg(value: String) {
                                cvProgress.visibility = View.VISIBLE
                                (activity as EditorActivity).addStickerFromFragment(value, true)
                                (activity as EditorActivity).addFrag(
                                    EditOptionFragment.newInstance(
                                        -1,
                                        null,
                                        255,
                                        mImageshadow
                                    )
                                )
                            }
                        })
                }
            }
        })
    }
}
