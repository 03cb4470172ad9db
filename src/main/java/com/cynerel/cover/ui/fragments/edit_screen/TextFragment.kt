/*
 * Runs the text-editing panel of the editor: a row of six tabs (tvFonts, tvText, tvShadow,
 * tvStroke, tvColor, tvAlignment), each of which swaps one option fragment into
 * textOptionFramelayout through addFrag. The selected tab is tracked only by view colors: every
 * tab handler paints its own tab theme_dark_color and the other five grey, text and drawable
 * alike. The tvStroke tab also swaps the bottom row from textTextview to strokeLinear, whose two
 * buttons switch between TextStrokeColorFragment and StrokeFragment. backImageview and
 * checkImageview hand control back to the hosting EditorActivity, which must be the host or the
 * casts throw.
 */
package com.cynerel.cover.ui.fragments.edit_screen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cynerel.cover.R
import com.cynerel.cover.custom.sticker_classes.sticker_textview.Sticker
import com.cynerel.cover.databinding.FragmentTextBinding
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.fragments.EditMainFragment
import com.cynerel.cover.ui.fragments.edit_text.AlignFragment
import com.cynerel.cover.ui.fragments.edit_text.FontFragment
import com.cynerel.cover.ui.fragments.edit_text.StrokeFragment
import com.cynerel.cover.ui.fragments.edit_text.TextColorFragment
import com.cynerel.cover.ui.fragments.edit_text.TextShadowFragment
import com.cynerel.cover.ui.fragments.edit_text.TextStrokeColorFragment
import com.cynerel.cover.utils.ApiConstants

/**
 * Created through newInstance with no arguments or saved state, so a recreated instance starts
 * again on the tvFonts tab.
 */
class TextFragment : Fragment() {

    /**
     * Inflated on first access, which is onCreateView, and kept for the fragment's lifetime;
     * inflating without a parent returns an unattached root that the framework then attaches.
     */
    private val binding: FragmentTextBinding by lazy {
        FragmentTextBinding.inflate(layoutInflater)
    }


    companion object{
        fun newInstance() = TextFragment()
    }

    /**
     * Returns the lazily built binding root instead of inflating with the supplied inflater and
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup waits until the view exists, since initView touches binding views and
        // childFragmentManager.
        initView()
    }


    /**
     * The option panel starts on FontFragment with the Fonts tab highlighted, and selectedFonts
     * below replaces the panel with FontFragment again.
     */
    private fun initView(){
        addFrag(FontFragment.newInstance())

        // The activity swaps its own container to EditMainFragment, then clearTextEdit and
        // manageEditOption(false) run, in that order.
        binding.backImageview.setOnClickListener {
            (activity as EditorActivity).addFrag(EditMainFragment.newInstance())
            (activity as EditorActivity).clearTextEdit()
            (activity as EditorActivity).manageEditOption(false)
        }
        // Runs the same three activity calls as backImageview, so both buttons leave this panel in
        // the same way.
        binding.checkImageview.setOnClickListener {
            (activity as EditorActivity).addFrag(EditMainFragment.newInstance())
            (activity as EditorActivity).clearTextEdit()
            (activity as EditorActivity).manageEditOption(false)
        }

        selectedFonts()

        // Besides repainting the tabs and reloading FontFragment, this brings textTextview back in
        // place of strokeLinear in case the tvStroke tab had swapped them.
        binding.tvFonts.setOnClickListener {
            selectedFonts()
            showTextView()
        }

        // Highlights tvText, asks the activity to add a sticker with the placeholder text "Double
        // tap to edit", then loads FontFragment, so font options are shown while tvText stays
        // highlighted; addText runs on every tap.
        binding.tvText.setOnClickListener {
            binding.tvFonts.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvFonts, R.color.grey)
            binding.tvText.setTextColor(resources.getColor(R.color.theme_dark_color))
            ApiConstants.setTextViewDrawableColor(binding.tvText, R.color.theme_dark_color)
            binding.tvShadow.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.grey)
            binding.tvStroke.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvStroke, R.color.grey)
            binding.tvColor.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.grey)
            binding.tvAlignment.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvAlignment, R.color.grey)

            (activity as EditorActivity).addText("Double tap to edit",Sticker.POSITION_BOTTOM,0.5f,0.5f,Color.BLACK,0f,18f,null)
            showTextView()

            addFrag(FontFragment.newInstance())
        }

        // Same highlighting pattern; restores textTextview and loads TextShadowFragment.
        binding.tvShadow.setOnClickListener {
            binding.tvFonts.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvFonts, R.color.grey)
            binding.tvText.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvText, R.color.grey)
            binding.tvShadow.setTextColor(resources.getColor(R.color.theme_dark_color))
            ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.theme_dark_color)
            binding.tvStroke.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvStroke, R.color.grey)
            binding.tvColor.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.grey)
            binding.tvAlignment.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvAlignment, R.color.grey)

            showTextView()

            addFrag(TextShadowFragment.newInstance())
        }

        // The only tab that calls showView instead of showTextView, so the bottom row becomes the
        // strokeLinear pair.
        binding.tvStroke.setOnClickListener {
            binding.tvColor.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.grey)
            binding.tvAlignment.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvAlignment, R.color.grey)
            binding.tvFonts.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvFonts, R.color.grey)
            binding.tvText.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvText, R.color.grey)
            binding.tvShadow.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.grey)
            binding.tvStroke.setTextColor(resources.getColor(R.color.theme_dark_color))
            ApiConstants.setTextViewDrawableColor(binding.tvStroke, R.color.theme_dark_color)

            // showView already loads TextStrokeColorFragment with its Color button highlighted;
            // the next addFrag commits a second replace of the same type, and the last instance is
            // the one shown.
            showView()
            addFrag(TextStrokeColorFragment.newInstance())
        }

        // Loads TextColorFragment and, unlike the tvStroke tab, keeps textTextview rather than
        // strokeLinear.
        binding.tvColor.setOnClickListener {
            binding.tvColor.setTextColor(resources.getColor(R.color.theme_dark_color))
            ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.theme_dark_color)
            binding.tvAlignment.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvAlignment, R.color.grey)
            binding.tvFonts.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvFonts, R.color.grey)
            binding.tvText.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvText, R.color.grey)
            binding.tvShadow.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.grey)
            binding.tvStroke.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvStroke, R.color.grey)

            showTextView()
            addFrag(TextColorFragment.newInstance())
        }

        // Loads AlignFragment with the same grey-out pattern as the other tabs.
        binding.tvAlignment.setOnClickListener {
            binding.tvColor.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.grey)
            binding.tvAlignment.setTextColor(resources.getColor(R.color.theme_dark_color))
            ApiConstants.setTextViewDrawableColor(binding.tvAlignment, R.color.theme_dark_color)
            binding.tvFonts.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvFonts, R.color.grey)
            binding.tvText.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvText, R.color.grey)
            binding.tvShadow.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.grey)
            binding.tvStroke.setTextColor(resources.getColor(R.color.grey))
            ApiConstants.setTextViewDrawableColor(binding.tvStroke, R.color.grey)

            showTextView()
            addFrag(AlignFragment.newInstance())
        }
    }

    /**
     * Sets up the stroke sub-row: defaults to the Color button and TextStrokeColorFragment, shows
     * strokeLinear and attaches both button listeners. It runs on each tvStroke tap, and
     * setOnClickListener keeps only one listener per view, so listeners are replaced rather than
     * stacked.
     */
    private fun showView(){
        setColorBg()
        addFrag(TextStrokeColorFragment.newInstance())
        //init stroke view
        showStrokeView()

        // Highlights strokeTextview and shows StrokeFragment.
        binding.strokeTextview.setOnClickListener {
            setStrokeBg()
            addFrag(StrokeFragment.newInstance())
        }

        // Switches back to TextStrokeColorFragment with colorTextview highlighted.
        binding.colorTextview.setOnClickListener {
            setColorBg()
            addFrag(TextStrokeColorFragment.newInstance())
        }


    }

    /**
     * After this or showTextView exactly one of textTextview and strokeLinear is visible; GONE
     * also frees the hidden row's space.
     */
    fun showStrokeView(){
        binding.textTextview.visibility = View.GONE
        binding.strokeLinear.visibility = View.VISIBLE
    }


    fun showTextView(){
        binding.strokeLinear.visibility = View.GONE
        binding.textTextview.visibility = View.VISIBLE
    }

    /**
     * Marks colorTextview selected (white text on bg_button_theme) and strokeTextview unselected;
     * setStrokeBg is the mirror image, and the two must change together to keep the pair
     * consistent.
     */
    fun setColorBg(){
        binding.colorTextview.setTextColor(resources.getColor(R.color.white))
        binding.colorTextview.setBackgroundResource(R.drawable.bg_button_theme)
        binding.strokeTextview.setTextColor(resources.getColor(R.color.theme_dark_color))
        binding.strokeTextview.setBackgroundResource(Color.TRANSPARENT)
    }

    fun setStrokeBg(){
        binding.colorTextview.setTextColor(resources.getColor(R.color.theme_dark_color))
        binding.colorTextview.setBackgroundResource(Color.TRANSPARENT)
        binding.strokeTextview.setTextColor(resources.getColor(R.color.white))
        binding.strokeTextview.setBackgroundResource(R.drawable.bg_button_theme)
    }


    /**
     * Paints tvFonts as active and loads FontFragment; used for the first load and by the tvFonts
     * listener.
     */
    private fun selectedFonts(){
        binding.tvFonts.setTextColor(resources.getColor(R.color.theme_dark_color))
        ApiConstants.setTextViewDrawableColor(binding.tvFonts, R.color.theme_dark_color)
        binding.tvText.setTextColor(resources.getColor(R.color.grey))
        ApiConstants.setTextViewDrawableColor(binding.tvText, R.color.grey)
        binding.tvShadow.setTextColor(resources.getColor(R.color.grey))
        ApiConstants.setTextViewDrawableColor(binding.tvShadow, R.color.grey)
        binding.tvStroke.setTextColor(resources.getColor(R.color.grey))
        ApiConstants.setTextViewDrawableColor(binding.tvStroke, R.color.grey)
        binding.tvColor.setTextColor(resources.getColor(R.color.grey))
        ApiConstants.setTextViewDrawableColor(binding.tvColor, R.color.grey)
        binding.tvAlignment.setTextColor(resources.getColor(R.color.grey))
        ApiConstants.setTextViewDrawableColor(binding.tvAlignment, R.color.grey)

        addFrag(FontFragment.newInstance())
    }

    /**
     * Replaces whatever option fragment is in textOptionFramelayout, so only the latest one stays.
     */
    fun addFrag(fragment: Fragment){
        // commit is asynchronous, so the fragment attaches after the current handler returns; no
        // back stack entry is added, so the system back button does not undo a tab change.
        childFragmentManager.beginTransaction().replace(R.id.textOptionFramelayout, fragment).commit()
    }




}
