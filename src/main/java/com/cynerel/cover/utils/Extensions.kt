/*
 * Shared Android helpers: a logging HTTP client, exception swallowing, toasts, bitmap rendering
 * and clipping, status-bar styling, and PNG saving with a media-scanner notice. Each helper stands
 * alone. saveImageToGallery writes the file that notifySystemGallery can then announce, so gallery
 * apps index it.
 */
package com.cynerel.cover.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * One shared client; the BASIC level logs only request and response lines, without headers or
 * bodies, to the Logcat tag dataOkhttp.
 */
val okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(
    HttpLoggingInterceptor { message ->
        Log.d("dataOkhttp", message)
    }
        .setLevel(HttpLoggingInterceptor.Level.BASIC)
)
    .build()

fun tryAndOptionalCatch(
    block: () -> Unit,
    catchBlock: (() -> Unit)? = null,
) {
    try {
        block()
    } catch (e: Exception) {
        catchBlock?.invoke()
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The whole source is scaled into a fixed 50×50 bitmap, so a non-square source is stretched before
 * it is clipped to a circle.
 */
fun getRoundedShape(sourceBitmap: Bitmap): Bitmap {
    val targetWidth = 50
    val targetHeight = 50
    val targetBitmap = Bitmap.createBitmap(
        targetWidth,
        targetHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(targetBitmap)
    val path = Path()
    // The circle has centre (24.5, 24.5) and radius 25 for the 50×50 target.
    path.addCircle(
        (targetWidth - 1) / 2.0f,
        (targetHeight - 1) / 2.0f,
        (Math.min(targetWidth, targetHeight) / 2.0f),
        Path.Direction.CCW
    )
    canvas.clipPath(path)
    canvas.drawBitmap(
        sourceBitmap,
        Rect(
            0, 0,
            sourceBitmap.width,
            sourceBitmap.height
        ),
        Rect(
            0, 0,
            targetWidth,
            targetHeight
        ), null
    )
    return targetBitmap
}

fun Activity.makeStatusBarTransparent() {
    window.apply {
        // statusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Assigning, rather than OR-ing, replaces any earlier visibility flags; content is laid
        // out under the status bar, and its icons are drawn dark.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        statusBarColor = Color.TRANSPARENT
    }
}

fun View.createBitmap(): Bitmap {
    // Bitmap.createBitmap throws if the view has zero width or height, as before layout.
    val viewBitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(viewBitmap)
    draw(canvas)
    return viewBitmap
}

/**
 * Returns null, and the image isn't saved, when the file can't be written.
 */
fun saveImageToGallery(file: File, bmp: Bitmap): File? {
    try {
        // use closes the stream even when compress or flush throws, and PNG is lossless, so the
        // quality value 100 has no effect.
        FileOutputStream(file).use { fos ->
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    }
    Log.e("TAG", "saveImageToGallery: the path of bmp is ${file.absolutePath}")
    return file
}

fun Context.notifySystemGallery(file: File) {
    try {
        // Any failure to send the broadcast is printed and ignored, so the caller is not told
        // whether the scan was requested.
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply { data = Uri.fromFile(file) })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
