/*
 * Hosts the image-editing tab bar (colour, opacity, shadow, rotate), swapping one child fragment
 * into editOptionFramelayout per tab and highlighting the active tab. Starting values arrive
 * through the companion's newInstance. Observers registered in initView copy the activity-scoped
 * MainViewModel's pending ("selected") and committed ("save") LiveData into paired temp and saved
 * fields. The check button commits the temp values through the view model's save calls, while the
 * back button pushes starting or committed values back to EditorActivity and the view model. Both
 * buttons then show EditMainFragment and call clearEdit.
 */
package com.cynerel.cover.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.cynerel.cover.R
import com.cynerel.cover.base.ViewModelFactory
import com.cynerel.cover.databinding.FragmentEditOptionBinding
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.fragments.edit_image.ColorFragment
import com.cynerel.cover.ui.fragments.edit_image.OpacityFragment
import com.cynerel.cover.ui.fragments.edit_image.RotateFragment
import com.cynerel.cover.ui.fragments.edit_image.ShadowFragment
import com.cynerel.cover.utils.ApiConstants

class EditOptionFragment : Fragment() {

    /**
     * Inflated on first access with the fragment's own layoutInflater and kept for the instance's
     * life, so onCreateView ignores its inflater and container and a second onCreateView returns
     * the same root.
     */
    private val binding: FragmentEditOptionBinding by lazy {
        FragmentEditOptionBinding.inflate(layoutInflater)
    }

    companion object {
        var fragmentVisible = false

        /**
         * Starting values live in the companion rather than in fragment arguments, so each
         * newInstance call overwrites them for every instance and they outlast this fragment.
         */
        private var mImageopacity: Int? = 255
        private var mImagecolor: Int? = null
        /**
         * -1 means no colour position; saveColorData passes -1 together with a null colour when
         * clearing.
         */
        private var mImagecolorposition: Int = -1
        /**
         * Holds x then y shadow offset; savedShadowData reads indexes 0 and 1, so a shorter array
         * would throw. The caller's array reference is stored as is.
         */
        private var mImageshadow: IntArray = intArrayOf(0, 0)

        /**
         * Incremented on each check-button press and never reset in this class.
         */
        var checkPopupValue = 1

        /**
         * Must run before the fragment's view is created, because initView and the back handler
         * read these companion values.
         */
        fun newInstance(imagecolorposition: Int, color: Int?, opacity: Int, shadow: IntArray): EditOptionFragment {
            mImagecolorposition = imagecolorposition
            mImagecolor = color
            mImageopacity = opacity
            mImageshadow = shadow
            return EditOptionFragment()
        }
    }

    /**
     * Scoped to the activity, so any fragment asking the activity's provider gets this same
     * MainViewModel; the factory lambda runs only when the activity's store has no instance yet.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory {
            MainViewModel(requireContext())
        })[MainViewModel::class.java]
    }

    /**
     * Committed colour state from savecolordatalivedata; saveColorData checks savedvalue against
     * null.
     */
    private var savedcolor: Int? = null
    private var savedvalue: Int? = null
    private var savedposition: Int? = null

    /**
     * Pending colour selection from selectedcolordatalivedata, written to the view model by the
     * check button.
     */
    private var tempcolor: Int? = null
    private var tempposition: Int? = null
    /**
     * Both opacity fields start at 255, the value savedOpacityData handles in its first branch.
     */
    private var savedopacityrange: Int? = 255
    private var tempopacityrange: Int? = 255

    /**
     * The check button commits the temp shadow pair; the save pair is filled only by observers.
     */
    private var tempxshadowrange: Int? = 0
    private var tempyshadowrange: Int? = 0
    private var savexshadowrange: Int? = 0
    private var saveyshadowrange: Int? = 0

    /**
     * A committed rotation of 0f makes savedRotationData reset to the default rotation.
     */
    private var temprotationvalue: Float? = 0f
    private var savedrotationvalue: Float? = 0f

    /**
     * Flip factors start at 1f per axis; savedFlipData treats 1.0 on both saved axes as the
     * default flip.
     */
    private var tempflipxvalue: Float? = 1f
    private var tempflipyvalue: Float? = 1f

    private var saveflipxvalue: Float? = 1f
    private var saveflipyvalue: Float? = 1f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Kept in the companion so it can be read without a fragment reference; onDestroy sets it
        // back to false.
        fragmentVisible = isVisible
    }

    private fun initView() {

        // LiveData delivers its current value to a newly active observer, so these fields pick up
        // the view model's state once the view lifecycle is started, before the user can press
        // back or check.
        checkSavedColorData()
        checkSavedOpacityData()
        checkSavedShadowData()
        checkSavedRotationData()
        checkSavedFlipData()

        // Opens on the colour tab, handing ColorFragment the starting colour position.
        selectedColor()

        binding.tvColor.setOnClickListener {
            selectedColor()
        }

        // Exactly one tab is drawn in theme_dark_color and the rest in grey, the same pattern as
        // selectedColor.
        binding.tvOpacity.setOnClickListener {
            binding.tvColor.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.grey)
            binding.tvOpacity.setTextColor(resources.getColor(R.color.theme_dark_color))
            ApiConstants.setTextViewDrawableColor(binding.tvOpacity, R.color.theme_dark_color)
            binding.tvShadow.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.grey)
            binding.tvRotate.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvRotate, R.color.grey)
            // The opacity tab receives the starting opacity from newInstance, not the pending
            // tempopacityrange.
            addFrag(OpacityFragment.newInstance(mImageopacity))
        }

        binding.tvShadow.setOnClickListener {
            binding.tvColor.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.grey)
            binding.tvOpacity.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvOpacity, R.color.grey)
            binding.tvShadow.setTextColor(resources.getColor(R.color.theme_dark_color))
            ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.theme_dark_color)
            binding.tvRotate.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvRotate, R.color.grey)
            // Likewise the shadow tab receives the starting shadow array.
            addFrag(ShadowFragment.newInstance(mImageshadow))
        }

        binding.tvRotate.setOnClickListener {
            binding.tvColor.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.grey)
            binding.tvOpacity.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvOpacity, R.color.grey)
            binding.tvShadow.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.grey)
            binding.tvRotate.setTextColor(resources.getColor(R.color.theme_dark_color))
            ApiConstants.setTextViewDrawableColor(binding.tvRotate, R.color.theme_dark_color)
            // RotateFragment takes no arguments; its companion fields flipChanged and
            // rotationChanged are read when backing out.
            addFrag(RotateFragment.newInstance())
        }


        binding.backImageview.setOnClickListener {
            // All five restores run before navigating away, so EditorActivity and the view model
            // hold starting or committed values when EditMainFragment appears.
            saveColorData()
            savedOpacityData()
            savedShadowData()
            savedRotationData()
            savedFlipData()
            (activity as EditorActivity).addFrag(EditMainFragment.newInstance())
            (activity as EditorActivity).clearEdit()
        }

        binding.checkImageview.setOnClickListener {
            checkPopupValue += 1
            // The colour is stored only if one was picked; a non-null tempcolor needs a non-null
            // tempposition.
            if (tempcolor != null) {
                viewModel.saveColorData(tempcolor, 1, tempposition!!)
            }
            // Temp fields start non-null, but the !! calls throw if an observer stored null.
            viewModel.saveOpacityRange(tempopacityrange!!)

            viewModel.saveXAxisRange(tempxshadowrange!!)
            viewModel.saveYAxisRange(tempyshadowrange!!)

            viewModel.saveRotationValue(temprotationvalue!!)
            viewModel.saveFlipValue(tempflipxvalue!!, tempflipyvalue!!)

            (activity as EditorActivity).addFrag(EditMainFragment.newInstance())
            (activity as EditorActivity).clearEdit()
        }
    }

    private fun checkSavedFlipData() {

        // Both flip observers read only the first element, so an empty emission throws.
        viewModel.selectedflipvaluelivedata.observe(viewLifecycleOwner) { flipdata ->
            tempflipxvalue = flipdata[0].valuex
            tempflipyvalue = flipdata[0].valuey
        }

        viewModel.saveflipvaluelivedata.observe(viewLifecycleOwner) { flipdata ->
            saveflipxvalue = flipdata[0].valuex
            saveflipyvalue = flipdata[0].valuey
        }
    }

    private fun savedFlipData() {
        // Saved (1.0, 1.0) resets the flip and saves (1.0, 1.0) whatever is pending. Saved (-1.0,
        // 1.0) with a pending value resets the activity only when flipChanged is nonzero and
        // writes the pending pair back as the selection; with no pending value the saved pair is
        // reapplied through flipImage.
        if (saveflipxvalue == 1.0f && saveflipyvalue == 1.0f) {
            (activity as EditorActivity).setDefaultFlip()
            viewModel.saveFlipValue(1.0f, 1.0f)
        } else {
            if (tempflipxvalue != null) {
                if (RotateFragment.flipChanged != 0) {
                    (activity as EditorActivity).setDefaultFlip()
                    viewModel.selectedFlipValue(tempflipxvalue!!, tempflipyvalue!!)
                }
            } else {
                (activity as EditorActivity).flipImage(saveflipxvalue!!, saveflipyvalue!!)
                viewModel.saveFlipValue(saveflipxvalue!!, saveflipyvalue!!)
            }
        }
    }

    private fun checkSavedRotationData() {
        viewModel.selectedrotationvaluelivedata.observe(viewLifecycleOwner) { rotationvalue ->
            temprotationvalue = rotationvalue
        }

        viewModel.saverotationvaluelivedata.observe(viewLifecycleOwner) { rotationvalue ->
            savedrotationvalue = rotationvalue
        }
    }

    private fun savedRotationData() {
        // Saved 0f resets the rotation and re-saves 0f; a null saved value is not equal to 0f and
        // takes the else branch. With pending 30f and rotationChanged nonzero, setRotation(-30f)
        // is called and the view model is left alone; with no pending value the saved rotation is
        // applied and re-saved.
        if (savedrotationvalue == 0f) {
            (activity as EditorActivity).setDefaultRotation()
            viewModel.saveRotationValue(0f)
        } else {
            if (temprotationvalue != null) {
                if (RotateFragment.rotationChanged != 0) {
                    (activity as EditorActivity).setRotation(-temprotationvalue!!)
                }
            } else {
                (activity as EditorActivity).setRotation(savedrotationvalue!!)
                viewModel.saveRotationValue(savedrotationvalue!!)
            }
        }
    }

    private fun checkSavedShadowData() {
        viewModel.selectedxaxislivedata.observe(viewLifecycleOwner) { xshadowvalue ->
            tempxshadowrange = xshadowvalue
        }
        viewModel.selectedyaxislivedata.observe(viewLifecycleOwner) { yshadowvalue ->
            tempyshadowrange = yshadowvalue
        }

        viewModel.savexaxislivedata.observe(viewLifecycleOwner) { xshadowvalue ->
            savexshadowrange = xshadowvalue
        }
        viewModel.saveyaxislivedata.observe(viewLifecycleOwner) { yshadowvalue ->
            saveyshadowrange = yshadowvalue
        }
    }

    private fun savedShadowData() {
        // Starting shadow [0, 0] gives changeShadow(0, 0) and selected ranges 0; [4, -2] gives
        // changeShadow(4, -2). Either way the starting pair becomes the selection and the
        // committed pair is untouched.
        if (mImageshadow[0] == 0 && mImageshadow[1] == 0) {
            (activity as EditorActivity).changeShadow(0, 0)
            viewModel.selectedXAxisRange(0)
            viewModel.selectedYAxisRange(0)
        } else {
            (activity as EditorActivity).changeShadow(mImageshadow[0], mImageshadow[1])
            viewModel.selectedXAxisRange(mImageshadow[0])
            viewModel.selectedYAxisRange(mImageshadow[1])
        }
    }

    private fun checkSavedOpacityData() {
        viewModel.selectedopacitylivedata.observe(viewLifecycleOwner) { opacityvalue ->
            tempopacityrange = opacityvalue
        }
        viewModel.saveopacitylivedata.observe(viewLifecycleOwner) { opacityvalue ->
            savedopacityrange = opacityvalue
        }
    }

    private fun savedOpacityData() {
        // newInstance takes a non-null Int, so mImageopacity is non-null and the !! holds. A start
        // of 128 calls changeOpacity(128) and selectedOpacityRange(128).
        if (mImageopacity == 255) {
            (activity as EditorActivity).changeOpacity(255)
            viewModel.selectedOpacityRange(255)
        } else {
            (activity as EditorActivity).changeOpacity(mImageopacity!!)
            viewModel.selectedOpacityRange(mImageopacity!!)
        }
    }

    private fun checkSavedColorData() {
        // Only the first element of each emission is read; an empty one throws.
        viewModel.selectedcolordatalivedata.observe(viewLifecycleOwner) { colordata ->
            tempposition = colordata[0].position
            tempcolor = colordata[0].color
        }

        viewModel.savecolordatalivedata.observe(viewLifecycleOwner) { savedcolordata ->
            savedvalue = savedcolordata[0].value
            savedcolor = savedcolordata[0].color
            savedposition = savedcolordata[0].position
        }
    }

    private fun saveColorData() {
        // The sticker colour is restored only when a committed colour exists and a starting colour
        // was passed in; otherwise it is cleared with null, flag 0 and position -1.
        if (savedvalue != null && mImagecolor != null) {
            (activity as EditorActivity).setStickerColor(mImagecolor, 1, mImagecolorposition)
            viewModel.selectedColorData(mImagecolor, mImagecolorposition)
        } else {
            (activity as EditorActivity).setStickerColor(null, 0, -1)
            viewModel.selectedColorData(null, -1)
        }
    }

    /**
     * Highlights the colour tab, greys the other three and loads ColorFragment, both on first
     * display and on tab click.
     */
    private fun selectedColor() {
        binding.tvColor.setTextColor(resources.getColor(R.color.theme_dark_color))
        ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.theme_dark_color)
        binding.tvOpacity.setTextColor(resources.getColor(R.color.grey))
        ApiConstants.setTextViewDrawableColor(binding.tvOpacity, R.color.grey)
        binding.tvShadow.setTextColor(resources.getColor(R.color.grey))
        ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.grey)
        binding.tvRotate.setTextColor(resources.getColor(R.color.grey))
        ApiConstants.setTextViewDrawableColor(binding.tvRotate, R.color.grey)
        addFrag(ColorFragment.newInstance(mImagecolorposition))

    }

    /**
     * replace removes whatever child occupies editOptionFramelayout, so one tab fragment is shown
     * at a time; commit schedules the transaction rather than running it at once.
     */
    fun addFrag(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.editOptionFramelayout, fragment)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so the flag stays as set while the
        // fragment instance exists.
        fragmentVisible = false
    }
}
