/*
 * Shows a full-screen dialog that previews a finished cover bitmap and offers save, share,
 * tutorial and new-cover actions. Construction builds the views and wires every listener, then
 * writes the bitmap to the cache and gets a content URI for it through the FileProvider. The share
 * buttons pass that URI and the shared empty bundle to FileUtil helpers. Saving goes through the
 * host EditorActivity's saveCover, and the result is reported in a FileUtil dialog, so the dialog
 * must be created from an EditorActivity.
 */
package com.cynerel.cover.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.cynerel.cover.R
import com.cynerel.cover.databinding.DialogSavecoverBinding
import com.cynerel.cover.ui.activities.UseCoverHighlightActivity
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.utils.FileUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * onAcceptAction runs only after a successful save, once the confirmation is accepted and this
 * dialog has been dismissed.
 */
class SaveCoverDialog(context: Activity, bitmap: Bitmap,private val onAcceptAction :() -> Unit) : Dialog(context, R.style.Theme_AppCompat_Dialog) {

    private val binding: DialogSavecoverBinding by lazy { DialogSavecoverBinding.inflate(layoutInflater) }

    /**
     * Assigned in makeCacheDir after initView has run, but only read inside click listeners, which
     * cannot fire before construction finishes.
     */
    private lateinit var contentUri: Uri

    private var mbitmap: Bitmap? = null

    private var activity: Activity? = null

    /**
     * Empty bundle used as the start options for the tutorial activity and for every FileUtil
     * share call.
     */
    val bundle = Bundle()

    init {
        activity = context
        mbitmap = bitmap
        // Views are built before the cache file is written, so the preview is set even if writing
        // the PNG fails.
        initView()
        makeCacheDir()
    }

    // Writes the cover to the cache as a PNG and exposes it through the FileProvider for sharing
    private fun makeCacheDir() {
        try {
            val cachePath = File(context.cacheDir, "images")
            cachePath.mkdirs()
            // The fixed name means each dialog overwrites the previous export, and
            // SaveCoverDialogReel writes the same path.
            val stream = FileOutputStream("$cachePath/image.png")
            mbitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        val imagePath = File(context.cacheDir, "images")
        val newFile = File(imagePath, "image.png")
        // The authority must match a FileProvider registered under that name, or getUriForFile
        // throws.
        contentUri = FileProvider.getUriForFile(
            context,
            "com.cynerel.cover.fileprovider",
            newFile
        )
    }

    private fun initView() {
        binding.mainView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.slide_up))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(R.color.transparent)

        binding.coverImageview.setImageBitmap(mbitmap)

        binding.howtouseTextview.setOnClickListener {
            ContextCompat.startActivity(
                context,
                Intent(context, UseCoverHighlightActivity::class.java),
                bundle
            )

        }

        binding.closeImageview.setOnClickListener {
            binding.mainView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.slide_down))
            // The 500 ms delay leaves time for the slide_down animation to play before the window
            // is removed.
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
            },500)
        }

        binding.savecoverLinear.setOnClickListener {

            // saveCover returns true on success, which picks the confirming dialog with a dismiss
            // callback; false shows an alert with no callback, so this dialog stays open.
            if ((activity as EditorActivity).saveCover()) {
                FileUtil.dialog("Post Saved!","Your work has been saved.",context,layoutInflater) {
                     dismiss()
                    onAcceptAction()
                }
            } else {
                FileUtil.dialog("Alert","Your work could not be saved.",context,layoutInflater)
            }

        }

        binding.newcoverLinear.setOnClickListener {
            // Hands the action to the host's back handling without dismissing this dialog itself.
            activity?.onBackPressed()
        }

        binding.moreLinear.setOnClickListener {
            FileUtil.shareAll(contentUri, context, bundle)
        }

        binding.whatsappLinear.setOnClickListener {
            FileUtil.shareImageWhatsapp(contentUri, context, bundle,layoutInflater)
        }

        binding.facebookLinear.setOnClickListener {
            FileUtil.shareImageSocial("com.facebook.katana","Facebook", contentUri, context, bundle,layoutInflater)
        }

        binding.instagramLinear.setOnClickListener {
            FileUtil.shareImageSocial("com.instagram.android","Instagram", contentUri, context, bundle,layoutInflater)
        }

        binding.twitterLinear.setOnClickListener {
            FileUtil.shareImageSocial("com.twitter.android","Twitter", contentUri, context, bundle,layoutInflater)
        }
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
