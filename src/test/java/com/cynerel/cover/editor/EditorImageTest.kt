/*
 * Robolectric tests that open the blank editor with MediaHost serving the images. They add image
 * stickers and shapes by tapping list tiles, drive the sticker option panels, and set a remote, a
 * gallery and a picked image as the cover background. Each test gets a fresh EditorActivity, and
 * helpers find the fragment in parentFramelayout, its child in childFrameLayout or
 * editOptionFramelayout, and the StickerImageView children of the main layout. Private
 * StickerImageView state such as bitmap, placed, isInEdit, rotationDegrees, flipX, flipY and
 * corners is read by reflection through field, so renaming those fields breaks these tests. Loads
 * are awaited with AppStart.waitFor, and the main looper is advanced by idle after each click.
 */
package com.cynerel.cover.editor

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.AppStart
import com.cynerel.cover.R
import com.cynerel.cover.custom.sticker_classes.sticker_imageview.StickerImageView
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.fragments.EditMainFragment
import com.cynerel.cover.ui.fragments.EditOptionFragment
import com.cynerel.cover.ui.fragments.edit_screen.BGFragment
import com.cynerel.cover.ui.fragments.edit_screen.ShapeFragment
import com.cynerel.cover.ui.fragments.edit_screen.StickerFragment
import mediahost.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The blank editor's image stickers, shapes and backgrounds, with the images served by the media
 * host stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EditorImageTest {

    /**
     * Built anew for every test in openEditor, so stickers and panel state never carry over
     * between tests.
     */
    private lateinit var activity: EditorActivity

    @Before
    fun openEditor() {
        // Started before the activity is built, since the tests read MediaHost.requests for what
        // the editor fetched.
        MediaHost.start()
        activity = openBlankEditor()
        // Lets work the activity posted while starting run before any panel is looked up.
        idle()
    }

    @Test
    fun stickerTabAddsTheTappedStickerFromTheMediaHost() {
        // addSticker returns only once the bitmap has arrived and the sticker is placed, so the
        // checks below see the finished state rather than a loading one.
        val sticker = addSticker()
        assertTrue(panel() is EditOptionFragment)
        // The entries are matched by substring, so any request mentioning sticker in any case
        // passes.
        assertTrue(MediaHost.requests.any { it.contains("sticker", ignoreCase = true) })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cv_progress).visibility)
        // A new sticker starts with no tint and full opacity, 255.
        assertEquals(null, sticker.imageColor)
        assertEquals(255, sticker.imageOpacity)
    }

    @Test
    fun aFailedDownloadHidesTheProgressAndEnablesSave() {
        click(mainOptions(), R.id.tv_sticker)
        val list = panel()!!.childFragmentManager.findFragmentById(R.id.childFrameLayout)!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_categorybg)
        // More than three items are needed so that position 3, the tile tapped below, exists.
        AppStart.waitFor { (list.adapter?.itemCount ?: 0) > 3 }
        // The stand-in serves the first three stickers of a category: the fourth is a 404, so its
        // tile stays blank, and a user taps it while it loads.
        list.scrollToPosition(3)
        // The holder only exists after the scroll has been laid out on a later frame, hence the
        // wait.
        AppStart.waitFor { list.findViewHolderForAdapterPosition(3) != null }
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.cv_themecolor).performClick()
        val progress = activity.findViewById<View>(R.id.cv_progress)
        // The progress card must hide even though the download failed, otherwise the wait times
        // out.
        AppStart.waitFor { progress.visibility == View.GONE }
        assertTrue(activity.findViewById<View>(R.id.save_imageview).isEnabled)
        // The tap still adds a sticker view, but with no bitmap; it is the last child because new
        // stickers are appended.
        assertNull(field(stickers().last(), "bitmap"))
    }

    @Test
    fun shapeTabAddsTheTappedShape() {
        // Taken before the shape tab opens, so drop(before) below only sees requests caused by
        // this tab.
        val before = MediaHost.requests.size
        click(mainOptions(), R.id.tv_shape)
        // pickFirst works for any fragment whose view has rv_categorybg, so shapes go through the
        // same path as stickers.
        val shape = pickFirst(mainOptions().childFragmentManager.findFragmentById(R.id.childFrameLayout) as ShapeFragment)
        assertTrue(MediaHost.requests.drop(before).any { it.contains("shape", ignoreCase = true) })
        // A shape ends up as a StickerImageView, the only one in the layout in this test.
        assertSame(shape, stickers().single())
    }

    @Test
    fun aTapMakesAStickerCurrentAndOpensItsOptions() {
        val sticker = addSticker()
        // Check closes the sticker options and puts the main options back.
        click(panel()!!, R.id.check_imageview)
        assertTrue(panel() is EditMainFragment)

        // The tap goes through touch on the window, so the sticker's own hit test decides that it
        // becomes current.
        tap(sticker, centre(sticker))
        assertTrue(panel() is EditOptionFragment)
        assertTrue(field(sticker, "isInEdit") as Boolean)
    }

    @Test
    fun optionTabsChangeOnlyTheCurrentStickerAndBackRestoresIt() {
        // The first sticker is confirmed before the second is added, leaving the second as the
        // current one that the panels edit.
        val first = addSticker()
        click(panel()!!, R.id.check_imageview)
        val sticker = addSticker()

        // Colour: swatch 5 tints, swatch 0 clears the tint.
        val colors = optionChild().requireView().findViewById<RecyclerView>(R.id.colors_recyclerview)
        // Swatch 5 sets both the tint and the remembered swatch position.
        clickItem(colors, 5, R.id.cv_themecolor)
        assertNotNull(sticker.imageColor)
        assertEquals(5, sticker.imageColorPosition)
        clickItem(colors, 0, R.id.cv_themecolor)
        assertNull(sticker.imageColor)
        // Tinted again, so the back step below has a colour to undo.
        clickItem(colors, 5, R.id.cv_themecolor)

        click(panel()!!, R.id.tv_opacity)
        // Setting progress in code fires the slider's listener, so the sticker updates without a
        // drag.
        optionChild().requireView().findViewById<SeekBar>(R.id.opacity_seekbar).progress = 100
        assertEquals(100, sticker.imageOpacity)

        click(panel()!!, R.id.tv_shadow)
        optionChild().requireView().findViewById<SeekBar>(R.id.xaxis_seekbar).progress = 30
        optionChild().requireView().findViewById<SeekBar>(R.id.yaxis_seekbar).progress = 20
        // Slider values 30 and 20 become shadow offsets 3 and 2, a tenth of the slider.
        assertEquals(listOf(3, 2), sticker.shadow.toList())

        click(panel()!!, R.id.tv_rotate)
        click(optionChild(), R.id.rotate_clockwise_imageview)
        // One clockwise step turns the sticker by 90 degrees from 0; flipping horizontally sets
        // flipX to -1.
        assertEquals(90f, field(sticker, "rotationDegrees"))
        click(optionChild(), R.id.flip_h_imageview)
        assertEquals(-1f, field(sticker, "flipX"))

        // The other sticker is untouched.
        assertNull(first.imageColor)
        assertEquals(255, first.imageOpacity)
        assertEquals(listOf(0, 0), first.shadow.toList())
        assertEquals(0f, field(first, "rotationDegrees"))
        assertEquals(1f, field(first, "flipX"))

        // Back undoes every option change made since the panel opened, returning the sticker to
        // its defaults, unlike check in checkKeepsTheEdits.
        click(panel()!!, R.id.back_imageview)
        assertTrue(panel() is EditMainFragment)
        assertNull(sticker.imageColor)
        assertEquals(255, sticker.imageOpacity)
        assertEquals(listOf(0, 0), sticker.shadow.toList())
        assertEquals(0f, field(sticker, "rotationDegrees"))
        assertEquals(1f, field(sticker, "flipX"))
    }

    @Test
    fun checkKeepsTheEdits() {
        val sticker = addSticker()
        click(panel()!!, R.id.tv_opacity)
        optionChild().requireView().findViewById<SeekBar>(R.id.opacity_seekbar).progress = 100
        click(panel()!!, R.id.tv_rotate)
        click(optionChild(), R.id.flip_v_imageview)

        click(panel()!!, R.id.tv_shadow)
        optionChild().requireView().findViewById<SeekBar>(R.id.xaxis_seekbar).progress = 30
        optionChild().requireView().findViewById<SeekBar>(R.id.yaxis_seekbar).progress = 20

        // Check keeps opacity 100 and the vertical flip rather than undoing them.
        click(panel()!!, R.id.check_imageview)
        assertTrue(panel() is EditMainFragment)
        assertEquals(100, sticker.imageOpacity)
        assertEquals(-1f, field(sticker, "flipY"))

        // Opened again, the shadow panel starts from the kept offsets: moving Y alone keeps X.
        tap(sticker, centre(sticker))
        click(panel()!!, R.id.tv_shadow)
        optionChild().requireView().findViewById<SeekBar>(R.id.yaxis_seekbar).progress = 40
        // Y 40 becomes 4 while X stays 3; had the panel opened with the X slider at 0, the result
        // would be 0 and 4.
        assertEquals(listOf(3, 4), sticker.shadow.toList())
    }

    @Test
    fun theDeleteHandleRemovesTheSticker() {
        val sticker = addSticker()
        // The centre tap makes the sticker current before its corner is tapped.
        tap(sticker, centre(sticker))
        // The first pair of corners is the point whose tap deletes the sticker, in the view's own
        // coordinates, as tap expects.
        val corners = field(sticker, "corners") as FloatArray
        tap(sticker, floatArrayOf(corners[0], corners[1]))
        assertFalse(stickers().contains(sticker))
        assertTrue(panel() is EditMainFragment)
    }

    @Test
    fun aRemoteBackgroundBecomesTheCoverBackground() {
        // With a rounded cover, the main options open with BGFragment as their child.
        val bg = mainOptions().childFragmentManager.findFragmentById(R.id.childFrameLayout) as BGFragment
        val categories = bg.requireView().findViewById<RecyclerView>(R.id.rv_category)
        // Category 1 lists remote backgrounds; category 0 is the device gallery used in the next
        // test.
        clickItem(categories, 1, R.id.tv_categoryname)
        val list = bg.requireView().findViewById<RecyclerView>(R.id.rv_backgrounds)
        AppStart.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val cover = activity.findViewById<ImageView>(R.id.cv_mainimage)
        val before = MediaHost.requests.size
        clickItem(list, 0, R.id.cv_themecolor)
        // Waits both for a drawable on the cover and for at least one new request, so an already
        // set drawable alone cannot pass.
        AppStart.waitFor { cover.drawable != null && MediaHost.requests.size > before }
        assertTrue(MediaHost.requests.drop(before).any { it.contains("bg", ignoreCase = true) || it.contains("background", ignoreCase = true) })
    }

    @Test
    fun aGalleryImageAndAPickedImageBecomeTheCoverBackground() {
        // A 40 by 30 PNG in the cache directory is the only photo the gallery query returns.
        val file = java.io.File(activity.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cursors = mutableListOf<android.database.Cursor>()
        // Any query gets one row, the file path and "Camera", under whatever projection columns
        // the editor asks for; every cursor is kept so the test can check that it was closed.
        val gallery = object : android.content.ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                android.database.MatrixCursor(projection).apply { addRow(arrayOf(file.path, "Camera")) }.also { cursors += it }
            override fun getType(uri: android.net.Uri) = null
            override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
            override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
        }
        // Registered under the MediaStore authority, so the editor's MediaStore queries reach this
        // provider.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, gallery)
        val bg = mainOptions().childFragmentManager.findFragmentById(R.id.childFrameLayout) as BGFragment
        val list = bg.requireView().findViewById<RecyclerView>(R.id.rv_backgrounds)
        clickItem(bg.requireView().findViewById(R.id.rv_category), 0, R.id.tv_categoryname)
        // Three items: the single gallery image and the two "See More" entries.
        AppStart.waitFor { list.adapter?.itemCount == 3 }
        // Every cursor the editor opened must be closed once the list has loaded.
        assertTrue(cursors.isNotEmpty() && cursors.all { it.isClosed })

        // The device's image, between the two "See More" entries.
        val cover = activity.findViewById<ImageView>(R.id.cv_mainimage)
        clickItem(list, 1, R.id.cv_themecolor)
        AppStart.waitFor { cover.drawable != null }
        // Kept so that the picked image below can be told apart by identity.
        val fromGallery = cover.drawable

        // "See More" asks the system picker; the picked image becomes the background.
        clickItem(list, 0, R.id.tv_categoryname)
        // The picker is a chooser wrapping ACTION_GET_CONTENT; the shadow records it instead of
        // opening anything.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, pick.action)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // Delivers a file URI for the same PNG as the picker's result, as the system would after a
        // choice.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        // A drawable that is not the gallery one shows that the picked result replaced the
        // background.
        AppStart.waitFor { cover.drawable != null && cover.drawable !== fromGallery }
    }

    /** Taps the main options' Sticker tab and its first image; returns the sticker once its bitmap came. */
    private fun addSticker(): StickerImageView {
        click(mainOptions(), R.id.tv_sticker)
        return pickFirst(mainOptions().childFragmentManager.findFragmentById(R.id.childFrameLayout) as StickerFragment)
    }

    /**
     * Counts the stickers before the click, so the assert below proves that exactly one was added
     * and that the last child is the new one.
     */
    private fun pickFirst(fragment: Fragment): StickerImageView {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_categorybg)
        AppStart.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val count = stickers().size
        clickItem(list, 0, R.id.cv_themecolor)
        val sticker = stickers().last()
        assertEquals(count + 1, stickers().size)
        // Both the bitmap and the placed flag must be set; the width check then rejects an empty
        // bitmap.
        AppStart.waitFor { field(sticker, "bitmap") != null && field(sticker, "placed") == true }
        assertTrue((field(sticker, "bitmap") as Bitmap).width > 0)
        return sticker
    }

    /**
     * Keeps child order, so the last entry is the most recently added sticker.
     */
    private fun stickers(): List<StickerImageView> {
        val main = activity.binding.rlMain
        return (0 until main.childCount).map { main.getChildAt(it) }.filterIsInstance<StickerImageView>()
    }

    /**
     * Reads a private field by name; a renamed field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private fun field(sticker: StickerImageView, name: String): Any? =
        StickerImageView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(sticker)

    /**
     * In the sticker's own coordinates; tap adds the view's window position.
     */
    private fun centre(sticker: StickerImageView) = floatArrayOf(sticker.width / 2f, sticker.height / 2f)

    /**
     * Null when nothing is in parentFramelayout, which is why callers use !! or an is-check.
     */
    private fun panel(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.parentFramelayout)

    private fun mainOptions(): EditMainFragment = panel() as EditMainFragment

    private fun optionChild(): Fragment =
        panel()!!.childFragmentManager.findFragmentById(R.id.editOptionFramelayout)!!

    /**
     * Converts a point inside the sticker to window coordinates, since touch dispatches to the
     * decor view, which works in those.
     */
    private fun tap(sticker: StickerImageView, at: FloatArray) {
        val location = IntArray(2)
        sticker.getLocationInWindow(location)
        val x = location[0] + at[0]
        val y = location[1] + at[1]
        touch(activity, x, y)
    }
}
