@file:JvmName("FileUtilKt")

package com.cynerel.cover.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat

/**
 * Returns null once the activity starts. Returns a message for the caller to show when no app
 * handles the intent.
 */
public fun shareImage(
    contentUri: Uri,
    context: Context,
    packageType: String,
    bundle: Bundle
): String? {
    val whatsappIntent = Intent(Intent.ACTION_SEND)
    whatsappIntent.type = "text/plain"
    whatsappIntent.setPackage(packageType)
    whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Cover")
    whatsappIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
    // Replaces "text/plain" set above.
    whatsappIntent.type = "image/png"
    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return try {
        ContextCompat.startActivity(context, whatsappIntent, bundle)
        null
    } catch (exception: ActivityNotFoundException) {
        "Application not found on your phone,\nPlease install and try again."
    }
}
