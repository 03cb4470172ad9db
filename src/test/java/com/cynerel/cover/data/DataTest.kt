/*
 * Tests the data layer against the bundled content and a local MediaHost server. Each test
 * instance builds a LocalContentProvider and loads its home-feed filters eagerly before any fetch.
 * A font path and its bytes, read from the folder named by the media.host.files property, are the
 * contents every download must match. The tests cover paging, the thumbnail fallback,
 * DownloadManager success and failure, the remote font download, what the API client logs, and
 * view bitmap size.
 */
package com.cynerel.cover.data

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.data.source.local.model.RawLocalHomeFeedCategory
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.RawCategoryListItemModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.CoverTemplate
import com.cynerel.cover.data.source.local.source.LocalContentProvider
import com.cynerel.cover.data.source.remote.RemoteAppDataSourceImpl
import com.cynerel.cover.data.source.remote.api.RemoteApiServiceGenerator
import com.cynerel.cover.data.source.remote.mapper.CoverApiResponseMapper
import com.cynerel.cover.data.source.remote.model.request.LayoutRequest
import com.cynerel.cover.utils.ResultState
import com.cynerel.cover.utils.createBitmap
import com.cynerel.cover.utils.networkutils.DownloadManager
import java.io.File
import java.net.ServerSocket
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import mediahost.MediaHost
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bundled content's paging and thumbnails, downloads, the API client's log, view bitmaps. */
@RunWith(RobolectricTestRunner::class)
class DataTest {

    private val context = ApplicationProvider.getApplicationContext<CoverApplication>()
    /**
     * Loading the filters in the constructor with runBlocking means they are in place before any
     * fetch below.
     */
    private val provider = LocalContentProvider(context).apply { runBlocking { fetchHomeFeedListFilters() } }
    private val font = "/Story/StoryCover/Fonts/DejaVuSansMono-Oblique"
    /**
     * These are the expected bytes for both font downloads.
     */
    private val fontBytes = File(System.getProperty("media.host.files"), font).readBytes()

    @Test
    fun categoryPagesHoldTheLimitAndRepeatNoItem() {
        for (category in listOf("3", "11", "40")) { // a logo, a highlight and a cover category
            // Pages 1 and 2 are fetched with a limit of 2 items each.
            val first = provider.fetchCategoryContentList(category, 1, 2)!!.itemList!!.map { it.id }
            val second = provider.fetchCategoryContentList(category, 2, 2)!!.itemList!!.map { it.id }
            assertEquals(2, first.size)
            // Page 2 must be non-empty and share no id with page 1.
            assertTrue(second.isNotEmpty() && second.none { it in first })
        }
    }

    @Test
    fun aCoverWithoutStoredThumbnailOrStickersTakesItsPositionsName() {
        @Suppress("UNCHECKED_CAST")
        val categories = LocalContentProvider::class.java.getDeclaredField("rawCategoryContentList")
            .apply { isAccessible = true }.get(provider) as List<RawCategoryListItemModel<Any>>
        @Suppress("UNCHECKED_CAST")
        val covers = categories.first { it.id == "40" }.dataList as ArrayList<CoverTemplate>
        // Replaces the first cover with a copy that has no thumbnail and no stickers.
        covers[0] = covers[0].copy(thumbnailImage = null, reelSticker = mutableListOf())

        fun first(list: List<RawLocalHomeFeedCategory>) =
            list.first { it.id == "40" }.itemList!!.first().thumbImageUrl
        // Each path must fall back to the name of the cover's category and position, here
        // "BirthdayCovers_0".
        assertEquals("BirthdayCovers_0", first(runBlocking { provider.fetchAllContent(1, 10) }.first))
        assertEquals("BirthdayCovers_0", first(runBlocking { provider.fetchCoversContent(1, 10) }.first))
        assertEquals("BirthdayCovers_0", first(listOf(provider.fetchCategoryContentList("40", 1, 10)!!)))
    }

    @Test
    fun aDownloadWritesTheFileAndAFailedOneIsAnErrorThatWritesNothing() {
        val host = MediaHost.start()
        val file = File(context.cacheDir, "font.ttf")
        // The download URL is the host plus the font path. The progress callback is ignored.
        val done = runBlocking { DownloadManager().downloadFile(host + font, file) { _, _, _ -> } }
        assertTrue(done is ResultState.Success)
        assertArrayEquals(fontBytes, file.readBytes())

        // Binding port 0 and closing it at once gives a local port with no listener, so the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // One URL is a path the host lacks, and the other cannot connect. Both must end in Error
        // and leave no file behind.
        for (url in listOf("$host/Story/StoryCover/Fonts/NoSuchFont", "http://127.0.0.1:$closedPort/font")) {
            val missing = File(context.cacheDir, "missing.ttf")
            val failed = runBlocking { DownloadManager().downloadFile(url, missing) { _, _, _ -> } }
            assertTrue(url, failed is ResultState.Error)
            assertFalse(url, missing.exists())
        }
    }

    @Test
    fun theRemoteSourceDownloadsAFontByItsName() {
        MediaHost.start()
        val source = RemoteAppDataSourceImpl(RemoteApiServiceGenerator.getClient(), CoverApiResponseMapper())
        // The font is requested by its name alone, with a leading slash.
        val body = runBlocking { source.downloadFont("/DejaVuSansMono-Oblique") }
        assertArrayEquals(fontBytes, body.use { it.bytes() })
    }

    @Test
    fun theApiClientLogsNoHeadersOrBodies() {
        val lines = mutableListOf<String>()
        // The handler listens on the java.util.logging logger named after OkHttpClient, where the
        // test expects the request line to arrive.
        val okhttp = Logger.getLogger(OkHttpClient::class.java.name)
        val capture = object : Handler() {
            override fun publish(record: LogRecord) { lines += record.message }
            override fun flush() {}
            override fun close() {}
        }
        okhttp.addHandler(capture)
        try {
            // runCatching ignores whether the call succeeds, because only the log lines are
            // checked.
            runCatching { runBlocking { RemoteApiServiceGenerator.getClient().fetchLayoutDetail(LayoutRequest("1", "3")) } }
        } finally {
            // The handler is removed even if the call throws, so later tests don't collect lines.
            okhttp.removeHandler(capture)
        }
        // The request line must be logged, but no header line and no body text containing
        // "categoryId".
        assertTrue(lines.toString(), lines.any { it.startsWith("--> POST") })
        assertFalse(lines.toString(), lines.any { it.startsWith("Accept:") || "categoryId" in it })
    }

    @Test
    fun aViewsBitmapHasTheViewsSize() {
        // layout() sets the 100×200 px size directly, without a measure pass.
        val view = View(context).apply { layout(0, 0, 100, 200) }
        val bitmap = view.createBitmap()
        assertEquals(100 to 200, bitmap.width to bitmap.height)
    }
}
