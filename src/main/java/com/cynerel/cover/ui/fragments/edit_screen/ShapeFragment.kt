/*
 * Shows shape categories in one list and the shapes of the chosen category in a second list,
 * inside the editor screen. Category 0 is fetched first, and every later category tap fetches
 * again through the activity-scoped view model. The shape list is rebuilt each time its LiveData
 * emits. Picking a shape shows the activity's progress card, adds the shape as a sticker in
 * EditorActivity, and then opens EditOptionFragment on top.
 */
package com.cynerel.cover.ui.fragments.edit_screen

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cynerel.cover.R
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.databinding.FragmentShapeBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.adapters.ShapeAdapter
import com.cynerel.cover.ui.adapters.ShapeBgAdapter
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.fragments.EditOptionFragment

class ShapeFragment : Fragment() {
    companion object {
        fun newInstance(): ShapeFragment = ShapeFragment()
    }

    /**
     * Two-element array, both zero here. It is passed as the last argument to
     * EditOptionFragment.newInstance on every shape pick.
     */
    var mImageshadow=intArrayOf(0,0)

    /**
     * Inflated once on first access. onCreateView hands back this same root each time it is
     * called.
     */
    private val binding: FragmentShapeBinding by lazy { FragmentShapeBinding.inflate(layoutInflater) }
    /**
     * Scoped to requireActivity(), so other fragments of the editor share this instance. The
     * creator runs only when no MainViewModel is stored yet.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelFactory(
                creator = {
                    MainViewModel(requireContext())
                }
            )
        )[MainViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Looked up in the activity's layout, not the fragment's, because the progress card
        // belongs to EditorActivity.
        val cvProgress: CardView = requireActivity().findViewById(R.id.cv_progress)
        viewModel.fetchShapeList(0)
        viewModel.shapelivedata.observe(viewLifecycleOwner) { list ->
            binding.rvCategorybg.adapter =
                ShapeBgAdapter(requireActivity(), list, object : ShapeBgAdapter.Click {
                    override fun setBg(value: String) {
                        cvProgress.visibility=View.VISIBLE
                        (activity as EditorActivity).addStickerFromFragment(value,true)
                        (activity as EditorActivity).addFrag(EditOptionFragment.newInstance(-1, null, 255, mImageshadow))
                    }

                })
        }

        //setting adapter for bg
        binding.rvBgcategory.adapter =
            ShapeAdapter(requireActivity(), DisplayMetrics().let {
                // getMetrics fills the empty DisplayMetrics, and the let block yields the screen
                // width in pixels as the adapter's second argument.
                requireActivity().windowManager.defaultDisplay.getMetrics(it)
                it.widthPixels
            }, object : ShapeAdapter.Click {
                override fun onClick(position: Int) {
                    // The fetch is started before the observer is reattached, so the new adapter
                    // is built from this category's emitted list.
                    viewModel.fetchShapeList(position)
                    // The observer replaces the last one, so one adapter is built per update.
                    viewModel.shapelivedata.removeObservers(viewLifecycleOwner)
                    viewModel.shapelivedata.observe(viewLifecycleOwner) { list ->
                        binding.rvCategorybg.adapter =
                            ShapeBgAdapter(requireActivity(), list, object : ShapeBgAdapter.Click {
                                override fun setBg(value: String) {
                                    cvProgress.visibility=View.VISIBLE
                                    (activity as EditorActivity).addStickerFromFragment(value,true)
                                    (activity as EditorActivity).addFrag(EditOptionFragment.newInstance(-1, null, 255, mImageshadow))

                                }
                            })
                    }
                }

            })
    }
}
