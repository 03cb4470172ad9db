/*
 * Robolectric tests of text stickers in the blank editor. Each test opens a fresh EditorActivity,
 * adds a TextSticker with the main options' Text tab, then drives TextFragment's child panels in
 * textOptionFramelayout and checks the sticker's colour, stroke, shadow, font and alignment.
 * Touches go through touch at the sticker's mapped centre in window coordinates, so the sticker
 * view's own hit testing decides what happens, and two taps in a row open BubbleInputDialog. Fonts
 * are compared by the asset path read from ShadowTypeface, and the alignment test reads LiveData's
 * private mObservers by reflection.
 */
package com.cynerel.cover.editor

import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cynerel.cover.AppStart.Companion.tap
import com.cynerel.cover.R
import com.cynerel.cover.ui.MainViewModel
import com.cynerel.cover.custom.sticker_classes.sticker_textview.TextSticker
import com.cynerel.cover.ui.dialogs.BubbleInputDialog
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.fragments.EditMainFragment
import com.cynerel.cover.ui.fragments.edit_screen.TextFragment
import com.cynerel.cover.ui.fragments.edit_text.AlignFragment
import com.cynerel.cover.ui.fragments.edit_text.FontFragment
import com.cynerel.cover.ui.fragments.edit_text.StrokeFragment
import com.cynerel.cover.ui.fragments.edit_text.TextColorFragment
import com.cynerel.cover.ui.fragments.edit_text.TextShadowFragment
import com.cynerel.cover.ui.fragments.edit_text.TextStrokeColorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTypeface

/**
 * The blank editor as Home's custom-cover button opens it, and its text stickers driven through
 * the option panels' views.
 */
@RunWith(RobolectricTestRunner::class)
class EditorTextTest {

    private lateinit var activity: EditorActivity

    @Before
    fun openEditor() {
        activity = openBlankEditor()
        // Runs what the activity posted while starting, before the panel is looked up.
        idle()
    }

    @Test
    fun blankEditorShowsTheMainOptions() {
        val main = panel()
        assertTrue(main is EditMainFragment)
        // A rounded cover offers a background, not filters.
        assertEquals(View.VISIBLE, main!!.requireView().findViewById<View>(R.id.tv_bg).visibility)
        assertEquals(View.GONE, main.requireView().findViewById<View>(R.id.tv_filters).visibility)
        assertTrue(activity.binding.stickerView.stickers.isEmpty())
    }

    @Test
    fun textOptionAddsATextAndOpensTheTextPanel() {
        val sticker = addTextFromMainOptions()
        // A new text starts as the placeholder, black and centred, and becomes the current
        // sticker.
        assertEquals("Double tap to edit", sticker.text)
        assertEquals(Color.BLACK, sticker.mainTextColor)
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.textAlign)
        assertSame(sticker, activity.binding.stickerView.currentSticker)
        assertTrue(panel() is TextFragment)

        // The Text tab of the text panel adds another one.
        click(panel()!!, R.id.tv_text)
        assertEquals(2, activity.binding.stickerView.stickers.size)
        assertNotSame(sticker, activity.binding.stickerView.currentSticker)
    }

    @Test
    fun backAndCheckReturnToTheMainOptionsAndATouchOpensTheTextPanelAgain() {
        val sticker = addTextFromMainOptions()
        click(panel()!!, R.id.back_imageview)
        assertTrue(panel() is EditMainFragment)

        // Touching the sticker makes it current and opens the text panel again.
        tap(sticker)
        assertTrue(panel() is TextFragment)
        assertSame(sticker, activity.binding.stickerView.currentSticker)

        click(panel()!!, R.id.check_imageview)
        assertTrue(panel() is EditMainFragment)
    }

    @Test
    fun doubleTapEditsTheTextAndABlankTextIsRefused() {
        val sticker = addTextFromMainOptions()
        val dialog = doubleTap(sticker)
        val input = dialog.findViewById<EditText>(R.id.et_bubble_input)
        // The placeholder text is not put in the field.
        assertEquals("", input.text.toString())

        // Whitespace only is refused: a separate alert appears, the input stays open and the text
        // is unchanged.
        input.setText("   ")
        tap(dialog.findViewById<View>(R.id.done_imageview))
        idle()
        val alert = ShadowDialog.getLatestDialog()
        assertNotSame(dialog, alert)
        assertEquals("Please enter text.", alert.findViewById<TextView>(R.id.description_textview).text.toString())
        assertTrue(dialog.isShowing)
        assertEquals("Double tap to edit", sticker.text)

        input.setText("  My cover ")
        tap(dialog.findViewById<View>(R.id.done_imageview))
        idle()
        // Surrounding spaces are trimmed, and the edit changes the same sticker rather than adding
        // one.
        assertEquals("My cover", sticker.text)
        assertFalse(dialog.isShowing)
        assertSame(sticker, activity.binding.stickerView.stickers.single())

        // The next double tap starts from the new text.
        assertEquals("My cover", doubleTap(sticker).findViewById<EditText>(R.id.et_bubble_input).text.toString())
    }

    @Test
    fun fontTabSetsTheTappedAssetFont() {
        val sticker = addTextFromMainOptions()
        // The font panel is the child shown first after a text is added, and it lists six fonts.
        val fonts = child<FontFragment>().requireView().findViewById<RecyclerView>(R.id.fonts_recyclerview)
        assertEquals(6, fonts.adapter!!.itemCount)

        // Position 2 gives the asset font fonts/font_3.otf and position 1 gives fonts/font_2.ttf.
        clickItem(fonts, 2, R.id.font_imageview)
        assertEquals("fonts/font_3.otf", fontPath(sticker.typeface))
        clickItem(fonts, 1, R.id.font_imageview)
        assertEquals("fonts/font_2.ttf", fontPath(sticker.typeface))
    }

    @Test
    fun colourTabSetsTheTextColourAndNoneGivesBlack() {
        val sticker = addTextFromMainOptions()
        click(panel()!!, R.id.tv_color)
        val colors = child<TextColorFragment>().requireView().findViewById<RecyclerView>(R.id.colors_recyclerview)

        // Swatch 2 is white and swatch 5 red; swatch 0 means none and gives black, not a cleared
        // colour.
        clickItem(colors, 2, R.id.cv_themecolor)
        assertEquals(Color.WHITE, sticker.mainTextColor)
        clickItem(colors, 5, R.id.cv_themecolor)
        assertEquals(Color.RED, sticker.mainTextColor)
        clickItem(colors, 0, R.id.cv_themecolor)
        assertEquals(Color.BLACK, sticker.mainTextColor)
    }

    @Test
    fun strokeTabSetsTheStrokeColourAndWidth() {
        val sticker = addTextFromMainOptions()
        click(panel()!!, R.id.tv_stroke)
        var colors = child<TextStrokeColorFragment>().requireView().findViewById<RecyclerView>(R.id.colors_recyclerview)

        // Choosing a stroke colour also sets the width to 3.
        clickItem(colors, 5, R.id.cv_themecolor)
        assertEquals(Color.RED, sticker.textStrokeColor)
        assertEquals(3f, sticker.textStrokeWidth)

        click(panel()!!, R.id.stroke_textview)
        val width = child<StrokeFragment>().requireView().findViewById<SeekBar>(R.id.stroke_seekbar)
        // The width is a tenth of the slider, so 25 gives 2.5.
        width.progress = 25
        assertEquals(2.5f, sticker.textStrokeWidth)
        // Thinner than 1 is kept at 0.9.
        width.progress = 5
        assertEquals(0.9f, sticker.textStrokeWidth)
        // Changing the width keeps the stroke colour.
        assertEquals(Color.RED, sticker.textStrokeColor)

        // "None" removes the stroke.
        click(panel()!!, R.id.color_textview)
        // Looked up again because switching tabs replaced the colour fragment, so the earlier list
        // is stale.
        colors = child<TextStrokeColorFragment>().requireView().findViewById(R.id.colors_recyclerview)
        clickItem(colors, 0, R.id.cv_themecolor)
        assertEquals(0f, sticker.textStrokeWidth)
    }

    @Test
    fun shadowTabSetsTheOffsetsInTenthsOfTheSlider() {
        val sticker = addTextFromMainOptions()
        click(panel()!!, R.id.tv_shadow)
        val view = child<TextShadowFragment>().requireView()

        // A tenth of the slider, cut to a whole number: 25 gives 2, and Y stays 0.
        view.findViewById<SeekBar>(R.id.xaxis_seekbar).progress = 25
        assertEquals(2, sticker.shadowDx)
        assertEquals(0, sticker.shadowDy)
        // Moving Y to 30 gives 3 and leaves X at 2.
        view.findViewById<SeekBar>(R.id.yaxis_seekbar).progress = 30
        assertEquals(2, sticker.shadowDx)
        assertEquals(3, sticker.shadowDy)
    }

    @Test
    fun alignmentTabAlignsTheText() {
        val sticker = addTextFromMainOptions()
        click(panel()!!, R.id.tv_alignment)
        val view = child<AlignFragment>().requireView()

        tap(view.findViewById<View>(R.id.left_imageview))
        assertEquals(Layout.Alignment.ALIGN_NORMAL, sticker.textAlign)
        tap(view.findViewById<View>(R.id.right_imageview))
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, sticker.textAlign)
        tap(view.findViewById<View>(R.id.center_imageview))
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.textAlign)

        // Shown again, only the panel on screen observes the saved alignment.
        click(panel()!!, R.id.tv_fonts)
        click(panel()!!, R.id.tv_alignment)
        val saved = ViewModelProvider(activity)[MainViewModel::class.java].textalignmentlivedata
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(saved)
        // mObservers is LiveData's private map, read by reflection; its size counts the observers.
        assertEquals(1, observers.javaClass.getMethod("size").invoke(observers))
    }

    /** Taps the main options' Text and returns the sticker it adds. */
    private fun addTextFromMainOptions(): TextSticker {
        click(panel()!!, R.id.tv_text)
        val stickers = activity.binding.stickerView.stickers
        assertEquals(1, stickers.size)
        return stickers.single() as TextSticker
    }

    /** The fragment in the editor's option panel. */
    private fun panel(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.parentFramelayout)

    /** The fragment the text panel shows in its own option area. */
    private inline fun <reified T : Fragment> child(): T =
        panel()!!.childFragmentManager.findFragmentById(R.id.textOptionFramelayout) as T

    private fun tap(sticker: TextSticker) {
        val view = activity.binding.stickerView
        // The mapped centre is in stickerView coordinates; the view's window position is added
        // because touch works in window coordinates.
        val center = sticker.getMappedCenterPoint()
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val x = location[0] + center.x
        val y = location[1] + center.y
        touch(activity, x, y)
    }

    /**
     * The two touches are only the idle time apart, which the sticker view takes as a double tap
     * opening the input dialog.
     */
    private fun doubleTap(sticker: TextSticker): BubbleInputDialog {
        tap(sticker)
        tap(sticker)
        return ShadowDialog.getLatestDialog() as BubbleInputDialog
    }

    /**
     * ShadowTypeface records the asset path as the family name of a typeface created from an
     * asset.
     */
    private fun fontPath(typeface: Typeface?): String =
        Shadow.extract<ShadowTypeface>(typeface).fontDescription.familyName
}
