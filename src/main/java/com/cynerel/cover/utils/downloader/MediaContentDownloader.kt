package com.cynerel.cover.utils.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Stores one [MediaContent] as a file. Content that is already a local file completes at once on
 * the calling thread; a URL is fetched off the main thread and every callback of that download is
 * delivered on the main thread.
 */
class MediaContentDownloader private constructor() {

    interface Callback {
        fun onProgressChanged(progress: Int)
        fun onDownloadComplete(file: File)
        fun onError(message: String)
    }

    private var fileName: String? = null
    private var target: File? = null
    private var extension: String? = null
    private var callback: Callback? = null

    /**
     * Names the download in the messages given to [Callback.onError].
     */
    fun withFileName(name: String?) = apply { fileName = name }

    /**
     * The download is written to [file]. When the file name has no extension, the extension that
     * matches the media type is added.
     */
    fun storeAt(file: File) = apply {
        target = file
        extension = null
    }

    /**
     * Like [storeAt], with [ext] as the extension added to a file name that has none.
     */
    fun storeAt(file: File, ext: String) = apply {
        target = file
        extension = ext
    }

    fun callback(callback: Callback) = apply { this.callback = callback }

    fun download(content: MediaContent) {
        val name = fileName ?: content.path
        if (!MediaType.isRemote(content.type)) {
            val file = content.asFile()
            if (file.isFile) {
                callback?.onDownloadComplete(file)
            } else {
                callback?.onError("$name: ${file.path} does not exist")
            }
            return
        }

        val output = target?.let { file ->
            if (file.extension.isNotEmpty()) file
            else File(file.parentFile, file.name + (extension ?: OutputExtension.fromMediaType(content.type)))
        }
        if (output == null) {
            callback?.onError("$name: no output file")
            return
        }
        val request = try {
            Request.Builder().url(content.path).build()
        } catch (e: IllegalArgumentException) {
            callback?.onError("$name: ${e.message}")
            return
        }

        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                postError("$name: ${e.message ?: "download failed"}")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use { store(it, output) }
                    mainHandler.post { callback?.onDownloadComplete(output) }
                } catch (e: IOException) {
                    postError("$name: ${e.message ?: "download failed"}")
                }
            }
        })
    }

    /**
     * Fails on an error status or a missing body; otherwise the body goes to [output] by [saveTo].
     */
    private fun store(response: Response, output: File) {
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code} for ${response.request.url}")
        }
        val body = response.body ?: throw IOException("empty response for ${response.request.url}")
        body.saveTo(output) { progress -> mainHandler.post { callback?.onProgressChanged(progress) } }
    }

    private fun postError(message: String) {
        mainHandler.post { callback?.onError(message) }
    }

    companion object {
        private val client: OkHttpClient by lazy { OkHttpClient() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun get() = MediaContentDownloader()
    }
}

/**
 * Writes the body to [output] through a temporary ".part" file, so a broken download never leaves
 * a file at [output] that would later be taken as complete. [onProgress] gets each new percentage
 * (0-100), only when the length is known.
 */
internal inline fun ResponseBody.saveTo(output: File, onProgress: (Int) -> Unit) {
    output.parentFile?.mkdirs()
    val partFile = File(output.parentFile, output.name + ".part")
    try {
        val total = contentLength()
        var copied = 0L
        var lastProgress = -1
        byteStream().use { input ->
            partFile.outputStream().use { out ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    out.write(buffer, 0, read)
                    copied += read
                    if (total > 0) {
                        val progress = (copied * 100 / total).toInt()
                        if (progress != lastProgress) {
                            lastProgress = progress
                            onProgress(progress)
                        }
                    }
                }
            }
        }
        if (!partFile.renameTo(output)) {
            throw IOException("cannot write ${output.path}")
        }
    } finally {
        partFile.delete()
    }
}
