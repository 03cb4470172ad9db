/*
 * Full-screen translucent dialog for typing a bubble's text. The constructor inflates the layout
 * and wires the listeners. A caller may prefill the field with setBubbleTextView, registers a
 * CompleteCallBack, then calls show. Done trims the text and refuses an empty result with an
 * alert; otherwise it dismisses and hands the trimmed string to the callback, while close only
 * dismisses. The keyboard is opened after show and hidden in dismiss, so both ways out close it.
 */
package com.cynerel.cover.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cynerel.cover.R
import com.cynerel.cover.databinding.ViewInputDialogBinding
import com.cynerel.cover.utils.FileUtil

class BubbleInputDialog(context: Context) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    private var mCompleteCallBack: CompleteCallBack? = null
    /**
     * Placeholder text; a bubble still showing it opens with an empty field instead of the
     * placeholder.
     */
    private val defaultStr: String = getContext().getString(R.string.double_click_input_text)

    /**
     * Lazy, but init reaches it through initView, so the layout is inflated during construction.
     */
    private val binding by lazy { ViewInputDialogBinding.inflate(layoutInflater) }

    init {
        initView()
    }

    fun setBubbleTextView(text: String) {
        if (defaultStr == text) {
            binding.etBubbleInput.setText("")
            return
        }
        binding.etBubbleInput.setText(text)
        // The caret goes after the last character, so typing appends: "Hello" gives selection 5.
        binding.etBubbleInput.setSelection(text.length)
    }

    private fun initView() {
        setContentView(binding.root)
        binding.etBubbleInput.requestFocus()
        binding.etBubbleInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = binding.etBubbleInput.text.length

                // Briefly show the length warning once the limit is reached
                if (length >= 25) {
                    Log.i("onTextChanged: ", "on")
                    binding.alertTextview.text = "You can only add maximum 25 Characters"
                    binding.alertTextview.visibility = View.VISIBLE

                    // Each change at 25 or more posts its own hide, and the earliest pending one
                    // wins. Typing at 0 ms and 600 ms hides the warning at 1000 ms, only 400 ms
                    // after the last keystroke.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.alertTextview.visibility = View.GONE
                    },1000)

                }

            }

            override fun afterTextChanged(editable: Editable) {
                Log.i("onTextChanged: ", "after")
            }
        })
        binding.doneImageview.setOnClickListener { done() }
        binding.closeImageview.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        // Open the soft keyboard once the dialog is on screen
        Handler().postDelayed({
            val inputMethodManager = binding.etBubbleInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }, 500)
    }

    override fun dismiss() {
        val inputMethodManager = binding.etBubbleInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the field's window token, before the window goes, so the keyboard opened for this
        // dialog is the one closed.
        inputMethodManager.hideSoftInputFromWindow(binding.etBubbleInput.windowToken, 0)
        super.dismiss()
    }

    fun setCompleteCallBack(completeCallBack: CompleteCallBack?) {
        mCompleteCallBack = completeCallBack
    }

    private fun done() {
        val text = binding.etBubbleInput.text

        // Whitespace-only input counts as empty: "  " trims to "" and the dialog stays open.
        if (text.trim().toString().isEmpty()) {
            FileUtil.dialog("Alert", "Please enter text.", context, layoutInflater)
            return
        }
        // Dismiss runs first and hides the keyboard; the field can still be read afterwards
        // because binding is a field of this object, not of the window.
        dismiss()
        mCompleteCallBack?.onComplete(if (TextUtils.isEmpty(binding.etBubbleInput.text)) "" else binding.etBubbleInput.text.trim().toString())
    }

    interface CompleteCallBack {
        fun onComplete(text: String)
    }

}
