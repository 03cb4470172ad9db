/*
 * Implements AppRepository by forwarding every interface call to LocalDataSource. It also adds two
 * RxJava observables that resolve font and image files into DownloadResult values. Fonts are
 * looked up in this order: bundled assets, then a file already in the app's output directory, then
 * a remote URL. Images skip the asset step. Both observables build one MediaContentDownloader up
 * front, and its callback pushes results to the subscriber.
 */
package com.cynerel.cover.data.source

import android.content.Context
import android.util.Log

import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.HomeFeedFilterItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.source.local.LocalDataSource
import com.cynerel.cover.data.source.remote.RemoteDataSource
import com.cynerel.cover.data.source.remote.model.UniversalResult
import com.cynerel.cover.data.source.remote.model.request.HomeFeedRequest
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest
import com.cynerel.cover.ui.creator.models.TextFont
import com.cynerel.cover.utils.ApiConstants
import com.cynerel.cover.utils.DownloadResult
import com.cynerel.cover.utils.downloader.MediaContent
import com.cynerel.cover.utils.downloader.MediaContentDownloader
import com.cynerel.cover.utils.downloader.MediaType
import com.cynerel.cover.utils.downloader.OutputExtension
import com.cynerel.cover.utils.downloader.OutputTarget
import com.cynerel.cover.utils.downloader.OutputTargetGenerator

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

/**
 * The application context is used to list bundled assets and to find the app's output directories.
 */
class AppRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource
) : AppRepository {

    /**
     * Each override returns the LocalDataSource result unchanged, with no mapping or caching here.
     */
    override suspend fun fetchHomeFeedListFilters(): UniversalResult<List<HomeFeedFilterItem>> = localDataSource.fetchHomeFeedListFilters()

    override suspend fun fetchHomeFeedContent(request: HomeFeedRequest): UniversalResult<Pair<List<FeedCategory>, String?>> = localDataSource.fetchHomeFeedContent(request)

    override suspend fun fetchLayoutDetail(request: LayoutRequest): UniversalResult<LayoutDetailModel> = localDataSource.fetchLayoutDetail(request)

    override suspend fun fetchFontsData(downloadFontsList: ArrayList<String>): UniversalResult<Any> = localDataSource.fetchFontsData(downloadFontsList)

    override suspend fun downloadFont(fontName: String): ResponseBody? = localDataSource.downloadFont(fontName)

    /**
     * fetchLocalFonts is backed by the data source's getAvailableFontNames.
     */
    override suspend fun fetchLocalFonts(): Flow<List<TextFont>> = localDataSource.getAvailableFontNames()

    override suspend fun fetchLocalImages(): Flow<List<String>> = localDataSource.fetchLocalImages()

    override suspend fun fetchColors(): Flow<List<CustomColor>> = localDataSource.fetchLocalColors()

    override suspend fun fetchSubCategories(categoryId: String, pageNo: Int, limit: Int?): UniversalResult<FeedCategory> = localDataSource.fetchSubCategories(categoryId, pageNo, limit)

    fun fetchFontFileObservable(fileName: String): Observable<DownloadResult<*>> = Observable.create { subscriber ->
        try {
            val outputTargetGenerator = OutputTargetGenerator.fromAppDirectory(context)
            // The font is stored as "<fileName>.ttf" in the fonts folder. For example, "Roboto"
            // gives "Roboto.ttf".
            val outputFile: File =
                outputTargetGenerator.setDefaultOutputDestination(OutputTarget.FOLDER_FONTS, "$fileName.ttf", null, false, false)
                    .getOutputFile()
            // The remote URL ends with the bare fileName, with no ".ttf" appended, while the local
            // file name carries the extension.
            val url = ApiConstants.hostUrl("https://fonts-cdn.example/Story/StoryCover/Fonts/${fileName}")
            Log.d("FontUrl", url)

            // The downloader is created before the source is chosen because both the local and
            // remote branches share it and its callback. Progress updates are ignored.
            val downloader =
                MediaContentDownloader.get().withFileName(fileName).storeAt(outputFile)
                    .callback(object : MediaContentDownloader.Callback {
                        override fun onProgressChanged(progress: Int) {

                        }

                        override fun onDownloadComplete(file: File) {
                            subscriber.onNext(DownloadResult.Success(fileName, file.absolutePath))
                        }

                        override fun onError(message: String) {
                            Log.e(
                                "fetchFontFileObservable",
                                "Error: $message : "
                            )
                            // A failed download still emits Success, with an empty path instead of
                            // an error, so subscribers must treat "" as "no file".
                            subscriber.onNext(DownloadResult.Success(fileName, ""))
                        }
                    })
            // The comparison uses the full name with its extension, matching the entry names
            // listed under the "fonts/" asset folder.
            val foundInAssets = getAvailableAssetsFonts().contains("$fileName.ttf")
            Log.e(
                "fetchFontFileObservable",
                "Font: $fileName, foundInAssets : $foundInAssets "
            )
            if (foundInAssets) {
                // An asset hit emits a relative asset path, not an absolute file path, and the
                // downloader is not used.
                subscriber.onNext(DownloadResult.Success(fileName, "fonts/$fileName.ttf"))
            } else if (outputTargetGenerator.existsInRootDirectory(outputFile)) {
                val path = outputFile.absolutePath
                // An existing file is handed to the downloader as local content, so the same
                // callback reports the result.
                downloader.download(MediaContent(MediaType.FONT_LOCAL, path))
            } else {
                downloader.download(MediaContent(MediaType.FONT_REMOTE, url))
            }
        } catch (e: Exception) {
            // Exceptions thrown while setting up, such as from the output generator, end the
            // stream with onError.
            subscriber.onError(e)
        }
    }


    /**
     * Returns the entry names in the "fonts/" asset folder. It returns an empty list when the
     * listing is null or throws.
     */
    private fun getAvailableAssetsFonts(): List<String> {
        try {
            val availableFonts =
                context.assets.list("fonts/")
            Log.d("GetAssetsPaths", "fonts: " + availableFonts?.size)
            return availableFonts?.toList() ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Returns the text after the last slash, or null when there is no slash. For example,
     * "a/b/c.png" gives "c.png", and "a/b/" gives "".
     */
    fun splitStringAtLastSlash(url: String): String? {
        val index = url.lastIndexOf("/")
        if (index == -1) {
            return null
        }
        val parts = url.split("/")
        return parts[parts.size - 1]
    }

    fun fetchImageFileObservable(fileUrl: String): Observable<DownloadResult<*>> = Observable.create { subscriber ->
        try {
            val outputTargetGenerator = OutputTargetGenerator.fromAppDirectory(context)
            // fileName is null when fileUrl has no slash, and it is passed on that way to the
            // output generator and the downloader.
            val fileName = splitStringAtLastSlash(fileUrl)
            val outputFile: File =
                outputTargetGenerator.setDefaultOutputDestination(OutputTarget.FOLDER_IMAGES, fileName, null, false, false)
                    .getOutputFile()

            Log.e("URL:",fileUrl)
            val downloader =
                MediaContentDownloader.get().withFileName(fileName).storeAt(outputFile, OutputExtension.PNG)
                    .callback(object : MediaContentDownloader.Callback {
                        override fun onProgressChanged(progress: Int) {

                        }

                        override fun onDownloadComplete(file: File) {
                            Log.i("image_resources",file.absolutePath)
                            subscriber.onNext(DownloadResult.Success(fileUrl, file.absolutePath))
                        }

                        override fun onError(message: String) {
                            Log.i("image_resources",message)
                            // Unlike the font path, a failed image download is reported through
                            // onError, which ends the stream.
                            subscriber.onError(Exception(message))
                        }
                    })

            // An image already saved in the output directory is reused as local content rather
            // than fetched again.
            if (outputTargetGenerator.existsInRootDirectory(outputFile)) {
                Log.i("exist","file exist")
                val path = outputFile.absolutePath
                downloader.download(MediaContent(MediaType.PHOTO_LOCAL, path))
            } else {
                Log.i("exist","file not exist")
                downloader.download(MediaContent(MediaType.PHOTO_REMOTE, fileUrl))
            }
        } catch (e: Exception) {
            subscriber.onError(e)
        }
    }


}
