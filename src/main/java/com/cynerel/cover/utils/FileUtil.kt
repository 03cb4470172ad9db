/*
 * Builds target file paths under the public DCIM folder and opens share intents and simple alert
 * dialogs. getNewFile and getNewFontFile both go through getFolderName. It creates a DCIM
 * subfolder when needed and reports failure with an empty string, which the callers turn into a
 * null File. The share helpers send one content Uri with a read grant, either through a chooser or
 * straight to one package. When the target app is missing, they either show the alert from dialog
 * or, in the top-level shareImage, return the message to the caller. The three dialog methods
 * share one pattern: inflate a binding, show a Dialog that ignores outside touches, and dismiss it
 * before running the optional callback.
 */
package com.cynerel.cover.utils

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.cynerel.cover.databinding.DialogAlertBinding
import com.cynerel.cover.databinding.DialogExitAlertBinding
import com.cynerel.cover.databinding.DialogIconChangedAlertBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {
    private const val TAG = "FileUtil"

    /**
     * Returns the absolute path of DCIM/name, creating any missing parent folders through mkdirs.
     * An empty string means the folder neither existed nor could be made, so callers must check
     * for it before appending a file name.
     */
    public fun getFolderName(name: String): String {
        var folderName = ""
        var dest = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name)
        if (!dest.exists()) {
            if (!dest.mkdirs()) {
                folderName = ""
            }else{
                folderName = dest.absolutePath
            }
        }else{
            folderName =  dest.absolutePath
        }

        return folderName
    }

    /**
     * Only the mounted state counts, so read-only media is treated like no media and getNewFile
     * falls back to app-private storage.
     */
    private fun isSDAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * The file name is the current time to the second plus .png, so two calls within the same
     * second yield the same path. The result is null only when the DCIM folder can't be made.
     */
    fun getNewFile(context: Context,folderName: String): File? {
        var newFile: File? = null
        var fileName: String?
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        fileName = if (isSDAvailable()) {
            // This calls getFolderName a second time just for the log line, so the folder is
            // created here if it is missing.
            Log.i("getNewFile: ", getFolderName(name = folderName) + File.separator + timeStamp + ".png")
            // No path when the folder can't be made, rather than one at the filesystem root.
            getFolderName(name = folderName).takeIf { it.isNotEmpty() }?.let { it + File.separator + timeStamp + ".png" }
        } else {
            // When storage is not mounted, the file goes in the app's private files directory,
            // which needs no folder creation and can't produce a null name.
            context.filesDir.path + File.separator + timeStamp + ".png"
        }
        // This guards the null from the takeIf branch, since File(null) would throw a
        // NullPointerException.
        if (!TextUtils.isEmpty(fileName)) {
            newFile = File(fileName)
        }
        return newFile
    }

    /**
     * Lists every entry of the app-specific external files directory, not only font files. The
     * result is null when that directory is unavailable or can't be listed.
     */
    fun getFontsFromInternalStorage(context: Context): Array<File>? {
        val file: File? = context.getExternalFilesDir(null)
        val fonts: Array<File>? = file?.listFiles()
        // For a null array, contentDeepToString logs "null" rather than throwing.
        Log.d("getFontsAssets", fonts.contentDeepToString())
        return fonts
    }

    /**
     * Fonts go into DCIM/fonts with .ttf appended to fontName. No mount check is made here, so the
     * result is null whenever that folder can't be made.
     */
    fun getNewFontFile(context: Context, fontName: String): File? {
        var newFile: File? = null
        var fileName: String?
        fileName =
                getFolderName(name = "fonts").takeIf { it.isNotEmpty() }?.let { it + File.separator + fontName + ".ttf" }
        if (!TextUtils.isEmpty(fileName)) {
            newFile = File(fileName)
        }
        return newFile
    }

    public fun shareAll(
        contentUri: Uri,
        context: Context, bundle: Bundle
    ) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The MIME type comes from the content resolver, so it may be null for a Uri the resolver
        // doesn't recognise.
        share.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
        share.putExtra(Intent.EXTRA_STREAM, contentUri)
        ContextCompat.startActivity(
            context,
            Intent.createChooser(share, "Choose an app"),
            bundle
        )
    }

    public fun shareImageWhatsapp(
        contentUri: Uri,
        context: Context, bundle: Bundle,
        layoutInflater: LayoutInflater
    ) {
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.type = "text/plain"
        whatsappIntent.setPackage("com.whatsapp")
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Cover")
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        // Replaces the text/plain set above, so the intent goes out as image/png.
        whatsappIntent.type = "image/png"
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            ContextCompat.startActivity(context, whatsappIntent, bundle)
        } catch (exception: ActivityNotFoundException) {
            // A missing target app is reported through the shared alert dialog instead of letting
            // the exception escape.
            dialog(
                "Alert",
                "Whatsapp not found on your phone,\nPlease install and try again.",
                context = context,
                layoutInflater = layoutInflater
            )
        }
    }

     fun shareImageSocial(
        packageName: String,
        appName: String,
        contentUri: Uri,
        context: Context, bundle: Bundle,
        layoutInflater: LayoutInflater
    ) {
        val socialIntent = Intent(Intent.ACTION_SEND)
        socialIntent.type = "text/plain"
        socialIntent.setPackage(packageName)
        // Assigning flags replaces all of them, so it must come before addFlags below or the read
        // grant would be lost.
        socialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        socialIntent.putExtra(Intent.EXTRA_TEXT, "Cover")
        socialIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        socialIntent.type = "image/png"
        socialIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            ContextCompat.startActivity(context, socialIntent, bundle)
        } catch (exception: ActivityNotFoundException) {
            dialog(
                "Alert",
                "$appName not found on your phone ,\nPlease install and try again.",
                context = context,
                layoutInflater = layoutInflater
            )
        }
    }

    public fun dialog(
            title: String,
            description: String,
            context: Context,
            layoutInflater: LayoutInflater,
            onOkClick: (() -> Unit)? = null
    ) {
        // The lazy value is first read at setContentView, so inflation happens once per call.
        val alertBinding by lazy {
            DialogAlertBinding.inflate(layoutInflater)
        }
        val dialog = Dialog(context)
        dialog.setContentView(alertBinding.root)
        // Outside touches don't close it, but back can still cancel it, and in that case onOkClick
        // never runs.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertBinding.apply {
            titleTextview.text = title
            descriptionTextview.text = description
            okTextview.setOnClickListener {
                // The dialog is dismissed before the callback runs.
                dialog.dismiss()
                onOkClick?.invoke()
            }
        }
        dialog.show()
    }

    fun exitDialog(
            title: String,
            description: String,
            context: Context,
            layoutInflater: LayoutInflater,
            onGoBackClick: (() -> Unit)? = null,
            onCancelClick: (() -> Unit)? = null
    ) {
        val alertBinding by lazy {
            DialogExitAlertBinding.inflate(layoutInflater)
        }
        val dialog = Dialog(context)
        dialog.setContentView(alertBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertBinding.apply {
            titleTextview.text = title
            descriptionTextview.text = description
            // Either button dismisses the dialog; the two callbacks are independent and both
            // optional.
            txtGoBack.setOnClickListener {
                dialog.dismiss()
                onGoBackClick?.invoke()
            }
            txtCancel.setOnClickListener {
                dialog.dismiss()
                onCancelClick?.invoke()
            }
        }
        dialog.show()
    }

    fun iconChangedDialog(
        context: Context,
        layoutInflater: LayoutInflater,
        icon: Int,
        onOkClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
    ) {
        val alertBinding by lazy {
            DialogIconChangedAlertBinding.inflate(layoutInflater)
        }
        val dialog = Dialog(context)
        dialog.setContentView(alertBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertBinding.apply {
            // icon is taken as a drawable resource id.
            imgIcon.setImageResource(icon)
            txtOk.setOnClickListener {
                dialog.dismiss()
                onOkClick?.invoke()
            }
            txtCancel.setOnClickListener {
                dialog.dismiss()
                onCancelClick?.invoke()
            }
        }
        dialog.show()
    }
}

/**
 * Returns null when the share activity starts, and a user-facing message when no activity in
 * packageName handles the intent, leaving display to the caller.
 */
public fun shareImage(
    contentUri: Uri,
    context: Context,
    packageName: String,
    bundle: Bundle
): String? {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.setPackage(packageName)
    shareIntent.putExtra(Intent.EXTRA_TEXT, "Cover")
    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
    // Replaces the text/plain set above, so only image/png reaches the receiver.
    shareIntent.type = "image/png"
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return try {
        ContextCompat.startActivity(context, shareIntent, bundle)
        null
    } catch (exception: ActivityNotFoundException) {
        "Application not found on your phone,\nPlease install and try again."
    }
}
