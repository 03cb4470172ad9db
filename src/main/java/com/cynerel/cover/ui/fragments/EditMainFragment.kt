/*
 * Runs the editor's bottom tab bar. Each tab marks itself with the dark theme color, greys the
 * other three, and puts a matching panel into childFrameLayout. The text tab works differently: it
 * hands control to EditorActivity. The opening tab depends on EditorActivity.isRoundedCheck, which
 * is read once when the view is created. The background, shape and sticker tabs first call
 * showPopup, which may open a full-screen review dialog with looping music; the player and dialog
 * are built in onViewCreated and the player is released in onDestroyView.
 */
package com.cynerel.cover.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.R
import com.cynerel.cover.custom.sticker_classes.sticker_textview.Sticker
import com.cynerel.cover.databinding.DialogReviewPopupBinding
import com.cynerel.cover.databinding.FragmentMainBinding
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.fragments.edit_screen.BGFragment
import com.cynerel.cover.ui.fragments.edit_screen.ShapeFragment
import com.cynerel.cover.ui.fragments.edit_screen.StickerFragment
import com.cynerel.cover.ui.fragments.edit_screen.TextFragment
import com.cynerel.cover.utils.ApiConstants
import com.cynerel.cover.utils.ApiConstants.setTextViewDrawableColor

class EditMainFragment : Fragment() {
    /**
     * Inflated on first access and kept for the fragment's whole lifetime, so a later onCreateView
     * hands back the same root view instead of a fresh one.
     */
    private val binding: FragmentMainBinding by lazy {
        FragmentMainBinding.inflate(layoutInflater)
    }
    /**
     * Using this before initMediaPlayer runs throws, because it is lateinit; showPopup swaps in a
     * new player on every popup.
     */
    private lateinit var mp: MediaPlayer
    private lateinit var dialog: Dialog
    /**
     * Only the dialog's mute button changes this, and it stays set across popups. showPopup reads
     * it to decide whether a new player starts sound.
     */
    private var isSoundOn = true

    companion object {
        fun newInstance(): EditMainFragment {
            return EditMainFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater argument is not used; the view comes from the lazy binding.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // The player and dialog are created after the listeners are attached, but before any tap
        // can run, so showPopup always finds them initialised.
        initMediaPlayer()
        initReviewDialog()
    }

    private fun initMediaPlayer() {
        mp = MediaPlayer.create(requireActivity(), R.raw.drum_music)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases whichever player showPopup last installed.
        mp.release()
    }

    private fun initReviewDialog() {
        val reviewPopupBinding = DialogReviewPopupBinding.inflate(layoutInflater)
        dialog = Dialog(requireActivity())
        dialog.setContentView(reviewPopupBinding.root)
        // Touching outside does not close the dialog; only its buttons or the back key dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(R.color.transparentblur)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        reviewPopupBinding.muteTextView.setOnClickListener {
            // isSoundOn true means the music is playing: pause keeps the position and start
            // resumes from it.
            if (isSoundOn) {
                isSoundOn = false
                mp.pause()
                reviewPopupBinding.muteTextView.text = "Unmute"
                reviewPopupBinding.muteTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_baseline_volume_off_24,
                    0,
                    0,
                    0
                )
            } else {
                isSoundOn = true
                mp.start()
                reviewPopupBinding.muteTextView.text = "Mute"
                reviewPopupBinding.muteTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_baseline_volume_up_24,
                    0,
                    0,
                    0
                )
            }
        }
        // Pauses the music before sending the user to the rating flow for this app's package name,
        // then closes the dialog.
        reviewPopupBinding.rateAppLinear.setOnClickListener {
            mp.pause()
            ApiConstants.rateAppNavigation(requireContext(), requireContext().packageName)
            dialog.dismiss()
        }
        reviewPopupBinding.closeImageview.setOnClickListener {
            mp.pause()
            dialog.dismiss()
        }
        // The listener returns true for every key, so the dialog consumes all key events. Only
        // back acts: it stops playback and turns looping off, where the buttons just pause.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mp.isLooping = false
                mp.stop()
                dialog.dismiss()
            }
            true
        }
    }

    private fun initView() {
        // Sets the tab colors and first panel before any click listener exists.
        checkViewType()
        binding.tvBg.setOnClickListener {
            showPopup()
            selectedBg()
        }
        binding.tvShape.setOnClickListener {
            showPopup()
            selectedShape()
        }
        // Applies the same one-dark, three-grey coloring as selectedBg and selectedShape, written
        // inline for the sticker tab.
        binding.tvSticker.setOnClickListener {
            showPopup()
            binding.tvBg.setTextColor(resources.getColor(R.color.grey))
            setTextViewDrawableColor(binding.tvBg, R.color.grey)
            binding.tvShape.setTextColor(resources.getColor(R.color.grey))
            setTextViewDrawableColor(binding.tvShape, R.color.grey)
            binding.tvSticker.setTextColor(resources.getColor(R.color.theme_dark_color))
            setTextViewDrawableColor(binding.tvSticker, R.color.theme_dark_color)
            binding.tvText.setTextColor(resources.getColor(R.color.grey))
            setTextViewDrawableColor(binding.tvText, R.color.grey)
            addFrag(StickerFragment.newInstance())
        }
        // No popup here, and the child panel is not replaced. The tab adds a black 18f text
        // sticker at the centre (0.5f, 0.5f), asks the activity to show TextFragment, and enters
        // text editing. Each cast throws unless the host is EditorActivity.
        binding.tvText.setOnClickListener {
            binding.tvBg.setTextColor(resources.getColor(R.color.grey))
            setTextViewDrawableColor(binding.tvBg, R.color.grey)
            binding.tvShape.setTextColor(resources.getColor(R.color.grey))
            setTextViewDrawableColor(binding.tvShape, R.color.grey)
            binding.tvSticker.setTextColor(resources.getColor(R.color.grey))
            setTextViewDrawableColor(binding.tvSticker, R.color.grey)
            binding.tvText.setTextColor(resources.getColor(R.color.theme_dark_color))
            setTextViewDrawableColor(binding.tvText, R.color.theme_dark_color)
            (activity as EditorActivity).addText("Double tap to edit", Sticker.POSITION_BOTTOM, 0.5f, 0.5f, Color.BLACK, 0f, 18f, null)
            (activity as EditorActivity).addFrag(TextFragment.newInstance())
            (activity as EditorActivity).manageEditOption(true)
            (activity as EditorActivity).textEdit()
        }
        // This tab is visible only when isRoundedCheck is false; it shows nothing but a toast.
        binding.tvFilters.setOnClickListener {
            Toast.makeText(context,"COMING SOON",Toast.LENGTH_SHORT).show()
        }
    }

    private fun selectedShape() {
        binding.tvBg.setTextColor(resources.getColor(R.color.grey))
        setTextViewDrawableColor(binding.tvBg, R.color.grey)
        binding.tvShape.setTextColor(resources.getColor(R.color.theme_dark_color))
        setTextViewDrawableColor(binding.tvShape, R.color.theme_dark_color)
        binding.tvSticker.setTextColor(resources.getColor(R.color.grey))
        setTextViewDrawableColor(binding.tvSticker, R.color.grey)
        binding.tvText.setTextColor(resources.getColor(R.color.grey))
        setTextViewDrawableColor(binding.tvText, R.color.grey)
        addFrag(ShapeFragment.newInstance())
    }

    private fun checkViewType() {
        // True shows the background tab, hides filters and opens the background panel. False shows
        // filters, hides the background tab and opens the shape panel.
        if (EditorActivity.isRoundedCheck) {
            binding.tvBg.visibility = View.VISIBLE
            binding.tvFilters.visibility = View.GONE
            selectedBg()
        } else {
            binding.tvBg.visibility = View.GONE
            binding.tvFilters.visibility = View.VISIBLE
            selectedShape()
        }
    }

    // Shows the review popup with looping music when the shared counter allows it and the saved preference is set
    private fun showPopup() {
        // The popup fires only when the counter is a multiple of 4, such as 0, 4 or 8. Showing it
        // adds one, so 4 becomes 5 and later taps here skip it until the counter reaches the next
        // multiple of 4.
        if (EditOptionFragment.checkPopupValue % 4 == 0) {
            // The !! throws if appPreference is null. A false saved value skips the popup and
            // leaves the counter unchanged.
            if (CoverApplication.appPreference?.getSavedValue()!!) {
                // A new player replaces mp each time, the old one released, looping until a dialog
                // action pauses or stops it; it stays silent while the popup is muted.
                mp.release()
                mp = MediaPlayer.create(requireActivity(), R.raw.drum_music)
                mp.isLooping = true
                if (isSoundOn) mp.start()
                dialog.show()
                EditOptionFragment.checkPopupValue += 1
            }
        }
    }

    /**
     * Selects the background tab and loads BGFragment; checkViewType also calls this as the
     * default when isRoundedCheck is true.
     */
    private fun selectedBg() {
        binding.tvBg.setTextColor(resources.getColor(R.color.theme_dark_color))
        setTextViewDrawableColor(binding.tvBg, R.color.theme_dark_color)
        binding.tvShape.setTextColor(resources.getColor(R.color.grey))
        setTextViewDrawableColor(binding.tvShape, R.color.grey)
        binding.tvSticker.setTextColor(resources.getColor(R.color.grey))
        setTextViewDrawableColor(binding.tvSticker, R.color.grey)
        binding.tvText.setTextColor(resources.getColor(R.color.grey))
        setTextViewDrawableColor(binding.tvText, R.color.grey)
        addFrag(BGFragment.newInstance())
    }

    /**
     * Replaces whatever panel is in childFrameLayout, so only one is ever hosted there. commit is
     * asynchronous, so the new panel appears after the current message finishes.
     */
    fun addFrag(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.childFrameLayout, fragment).commit()
    }

}
