package com.cynerel.cover.utils.downloader

import android.content.Context
import java.io.File

/**
 * Builds output files below one root directory. The app root is files/PosterMaker in the app's
 * private storage, which is where the creator looks for downloaded fonts.
 */
class OutputTargetGenerator private constructor(private val rootDirectory: File) {

    private var outputFile: File? = null

    /**
     * Chooses [name] inside [folder] of the root directory as the output file and creates the
     * folder. [extension] is appended to the name when given. With [createNoMedia] the folder gets
     * a .nomedia file so media scanners skip it. With [uniqueName] an existing file is never
     * reused: a time stamp is added to the name instead.
     */
    fun setDefaultOutputDestination(
        folder: String,
        name: String?,
        extension: String?,
        createNoMedia: Boolean,
        uniqueName: Boolean
    ): OutputTargetGenerator {
        requireNotNull(name) { "No output file name" }
        val directory = File(rootDirectory, folder)
        if (!directory.exists() && !directory.mkdirs()) {
            throw IllegalStateException("Cannot create ${directory.path}")
        }
        if (createNoMedia) {
            File(directory, ".nomedia").createNewFile()
        }
        var file = File(directory, name + extension.orEmpty())
        if (uniqueName && file.exists()) {
            val suffix = if (file.extension.isEmpty()) "" else ".${file.extension}"
            file = File(directory, "${file.nameWithoutExtension}_${System.currentTimeMillis()}$suffix")
        }
        outputFile = file
        return this
    }

    fun getOutputFile(): File {
        return requireNotNull(outputFile) { "setDefaultOutputDestination was not called" }
    }

    /**
     * True when [file] is an existing file below the root directory.
     */
    fun existsInRootDirectory(file: File): Boolean {
        val root = rootDirectory.canonicalPath + File.separator
        return file.isFile && file.canonicalPath.startsWith(root)
    }

    companion object {
        const val ROOT_FOLDER = "PosterMaker"

        fun fromAppDirectory(context: Context): OutputTargetGenerator {
            return OutputTargetGenerator(File(context.filesDir, ROOT_FOLDER))
        }
    }
}
