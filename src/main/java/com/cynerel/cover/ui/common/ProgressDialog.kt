/*
 * Shows a centered dialog with a transparent background that holds the progress layout. The user
 * cannot close it by tapping outside or pressing back. show, hide and dismiss each check isShowing
 * first, so repeated calls do nothing extra.
 */
package com.cynerel.cover.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.cynerel.cover.databinding.ProgressAlertDialogBinding

class ProgressDialog(context: Context): AlertDialog(context) {

    private val binding by lazy {
        ProgressAlertDialogBinding.inflate(layoutInflater)
    }

    init {
        super.setView(binding.root)
        super.setCanceledOnTouchOutside(false)
        super.setCancelable(false)
        // Requesting a window feature must happen before the dialog's content is created, which
        // running it in init ensures.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.gravity = Gravity.CENTER
    }

    /**
     * hide is turned into dismiss, so the dialog is removed rather than kept hidden.
     */
    override fun hide() {
        if(isShowing) super.dismiss()
    }

    override fun show() {
        if(isShowing) return
        super.show()
    }

    override fun dismiss() {
        if(isShowing) super.dismiss()
    }
}
