/*
 * Two-step feedback dialog that opens on a yes/no question. No turns the card into a text feedback
 * form and Yes into a rate prompt, each by animating the logo, cover and title and swapping which
 * controls are shown. The host supplies both outcomes through setActions before the buttons are
 * used. Send and rate dismiss the dialog and then call the matching action. The view binding lives
 * only between onCreateView and onDestroyView.
 */
package com.cynerel.cover.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.postermaker.extension.animation.hideIt
import com.app.postermaker.extension.animation.setImageAnimation
import com.app.postermaker.extension.animation.setTextAnimation
import com.app.postermaker.extension.animation.showIt
import com.cynerel.cover.R
import com.cynerel.cover.databinding.FragmentRatingBinding
import com.cynerel.cover.utils.showToast

class RatingFragment : DialogFragment() {
    /**
     * Both actions are lateinit. setActions must be called before btnRate or btnSendFeedback is
     * tapped, or the access throws.
     */
    private lateinit var onRatingAction: () -> Unit
    private lateinit var onSendFeedbackAction: (String) -> Unit
    private var _binding: FragmentRatingBinding? = null
    /**
     * Throws outside the view's lifetime; the listeners only run while the view exists, so their
     * accesses fall within it.
     */
    private val binding get() = _binding!!

    /**
     * Stores the two callbacks on this instance.
     */
    fun setActions(
        onSendFeedbackAction: (String) -> Unit,
        onRatingAction: () -> Unit
    ) {
        this.onSendFeedbackAction = onSendFeedbackAction
        this.onRatingAction = onRatingAction

    }

    override fun onStart() {
        super.onStart()
        // Transparent window background so only the layout's own shape is drawn, with the window
        // sized to its content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Not cancelable, so back presses and outside taps do nothing; only ivClose, btnRate or a
        // sent feedback closes it.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRatingBinding.inflate(inflater, container, false)
        initListeners()
        return binding.root
    }

    private fun initListeners() {
        binding.apply {
            btnNo.setOnClickListener {
                ivLogo.setImageAnimation(R.drawable.logo_2)
                ivCover.setImageAnimation(R.drawable.bg_item_2)
                tvTitle.setTextAnimation("Give your suggestion!")
                tvHeading2.showIt()
                etFeedback.showIt()
                btnSendFeedback.showIt()
                // Both answer buttons go through hideIt in either branch, so only one of the two
                // paths is taken per showing.
                btnYes.hideIt()
                btnNo.hideIt()
            }
            btnYes.setOnClickListener {
                ivLogo.setImageAnimation(R.drawable.logo_3)
                ivCover.setImageAnimation(R.drawable.bg_item_3)
                ivStars.showIt()
                tvTitle.setTextAnimation("Rate Us")
                tvHeading2.setTextAnimation("Our developer try to provide best editing experience. Please rate us for to grow our app.")
                btnRate.showIt()
                btnYes.hideIt()
                btnNo.hideIt()
            }

            btnRate.setOnClickListener {
                dismiss()
                onRatingAction()
            }

            btnSendFeedback.setOnClickListener {
                val message = binding.etFeedback.text.toString()
                // Only the exact empty string is rejected; the text is passed on untrimmed.
                if (message.isEmpty()) {
                    requireContext().showToast("Message cannot be empty")
                } else {
                    // The message was read before dismiss, so the action still receives it after
                    // the dialog is dismissed.
                    dismiss()
                    onSendFeedbackAction(message)
                }
            }

            ivClose.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }


}
