/*
 * Shows the reel variant of the save dialog: a rounded preview, a save button, and WhatsApp,
 * Facebook and Instagram sharing. Like SaveCoverDialog, it wires its views first and then exports
 * the bitmap to the shared cache PNG behind the FileProvider URI. It has no accept callback. Every
 * dismissal that goes through dismiss() first calls the host's addImageVisible, so the host must
 * be an EditorActivity.
 */
package com.cynerel.cover.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import com.cynerel.cover.R
import com.cynerel.cover.databinding.DialogSavecoverReelsBinding
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.utils.FileUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveCoverDialogReel(context: Activity, bitmap: Bitmap) : Dialog(context, R.style.Theme_AppCompat_Dialog) {

    private val binding: DialogSavecoverReelsBinding by lazy { DialogSavecoverReelsBinding.inflate(layoutInflater) }

    /**
     * Only the share listeners read this, after makeCacheDir has assigned it at the end of
     * construction.
     */
    private lateinit var contentUri: Uri

    private var mbitmap: Bitmap? = null

    /**
     * Empty bundle passed as the start options to each FileUtil share helper.
     */
    val bundle = Bundle()

    private var activity: Activity? = null

    init {
        activity = context
        mbitmap = bitmap
        initView()
        makeCacheDir()
    }

    // Writes the cover to the cache as a PNG and exposes it through the FileProvider for sharing
    private fun makeCacheDir() {
        try {
            val cachePath = File(context.cacheDir, "images")
            cachePath.mkdirs()
            // This is the same cache path SaveCoverDialog writes, so whichever dialog was built
            // last decides the shared image.
            val stream = FileOutputStream("$cachePath/image.png")
            mbitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        } catch (ex: IOException) {
            // Only logged, and the URI is still built, so a share may send a missing or stale
            // file.
            ex.printStackTrace()
        }

        val imagePath = File(context.cacheDir, "images")
        val newFile = File(imagePath, "image.png")
        // Needs a FileProvider registered under this authority, otherwise getUriForFile throws.
        contentUri = FileProvider.getUriForFile(
            context,
            "com.cynerel.cover.fileprovider",
            newFile
        )
    }

    private fun initView() {
        binding.mainView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(R.color.transparent)

        binding.coverImageRound.setImageBitmap(mbitmap)

        binding.closeImageview.setOnClickListener {

            binding.mainView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down))
            // Waits 500 ms so the slide_down animation can play, then routes through the
            // overridden dismiss.
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()

        },500)
        }

        binding.savecoverLinear.setOnClickListener {

            // A true result shows a confirmation whose acceptance dismisses this dialog, which
            // also calls addImageVisible; false only shows an alert and leaves this dialog open.
            if ((activity as EditorActivity).saveCover()) {
                FileUtil.dialog("Post Saved!","Your work has been saved.",context,layoutInflater) {
                    dismiss()
                }
            } else {
                FileUtil.dialog("Alert","Your work could not be saved.",context,layoutInflater)
            }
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

    }

    override fun show() {
        super.show()
    }

    /**
     * The host callback runs before super.dismiss(), on the close button path and after an
     * accepted save.
     */
    override fun dismiss() {
        (activity as EditorActivity).addImageVisible()
        super.dismiss()
    }
}
