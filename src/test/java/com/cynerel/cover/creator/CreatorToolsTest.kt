/*
 * Exercises the creator's tools on the Birthday Covers template: text and sticker editing, adding
 * shapes and texts online and offline, capture with preview, saving to DCIM/Covers, sharing, and
 * the back confirmation. It reuses CreatorCanvasTest's openCoverTemplate and controller, then
 * marks external storage mounted and calls AppStart.clearFileProviderRoots before each test. The
 * helpers find a tool by scrolling the sheet's row, a slider by its SetProgress action, and a
 * palette swatch by what it lacks. Sticker and shape images come from MediaHost, and its request
 * log shows they were fetched.
 */
package com.cynerel.cover.creator

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.cynerel.cover.AppStart
import com.cynerel.cover.creator.CreatorCanvasTest.Companion.controller
import com.cynerel.cover.creator.CreatorCanvasTest.Companion.openCoverTemplate
import com.cynerel.cover.ui.creator.CreatorActivity
import com.cynerel.cover.ui.creator.models.TextShadow
import com.cynerel.cover.ui.creator.models.element.ElementType
import com.cynerel.cover.ui.creator.ui.editor.EditorController
import java.io.File
import mediahost.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The creator's tools, capture, save, share and exit, on the first Birthday Covers template. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CreatorToolsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: CreatorActivity
    private lateinit var controller: EditorController

    @Before
    fun openCover() {
        activity = openCoverTemplate("Birthday Covers", 0)
        controller = controller(activity)
        // Robolectric's external storage is marked mounted before the save test writes to the
        // public DCIM folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AppStart.clearFileProviderRoots()
    }

    private fun click(text: String) {
        // The 300 ms advance passes the canvas's tap wait, and the idle wait lets the resulting
        // recomposition settle.
        compose.onNodeWithText(text).performClick()
        compose.mainClock.advanceTimeBy(300)
        compose.waitForIdle()
    }

    /** A tool of the selected entity's sheet, scrolled into its row. */
    private fun tool(name: String) {
        // The row is the scrollable node holding an "Angle" or "Rotate" label. It is scrolled
        // until the named tool is composed, so off-screen tools can be clicked.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Angle") or hasText("Rotate")))
            .performScrollToNode(hasText(name))
        click(name)
    }

    /** The arrow above the bottom tools opens them (they start collapsed). */
    private fun expandTools() {
        compose.onNodeWithContentDescription("Expand and Collapse").performClick()
        compose.mainClock.advanceTimeBy(300)
    }

    /**
     * The selected id is used as an index into the elements, so this needs a current selection.
     */
    private fun selected() = controller.elements.value[controller.selectedEntityId.value]

    private fun slide(index: Int, to: Float) {
        // The index chooses among all sliders on screen. The action sets the slider straight to
        // the target value.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[index]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(to) }
        compose.waitForIdle()
    }

    /** The palette's round cards: "no colour" first, then StickerColors.json's colours. */
    private fun swatch(index: Int) {
        // A swatch is clickable and has no text and no content description on itself or in its
        // children. That excludes labelled buttons and tool items.
        compose.onAllNodes(hasClickAction() and !hasAnyDescendant(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
                and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
                and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))[index].performClick()
        compose.waitForIdle()
    }

    @Test
    fun textToolsChangeTheSelectedText() {
        // Tapping the text selects it and opens its sheet, where "Sans" is a font choice.
        click("Happy Birthday")
        click("Sans")
        assertTrue(selected().fontPath!!.endsWith("font_2.ttf"))
        tool("Angle")
        // Slider 0 is the open tool's slider.
        slide(0, 45f)
        assertEquals(45f, selected().angle, 0.5f)
        tool("Stroke")
        slide(0, 3f)
        assertEquals(3f, selected().textStroke!!.strokeValue, 0.1f)
        tool("Color")
        // Swatch 2 sets a colour, and swatch 0, the "no colour" card, sets customColor back to
        // null.
        swatch(2)
        assertNotNull(selected().customColor)
        swatch(0)
        assertNull(selected().customColor)
        tool("Shadow")
        slide(0, 5f)
        // The slider sets the shadow's first value, and the second stays 0.
        assertEquals(TextShadow(5f, 0f), selected().textShadow)
        tool("Align")
        compose.onNodeWithContentDescription("Align Right").performClick()
        compose.waitForIdle()
        // Right alignment is stored as the string "1".
        assertEquals("1", selected().textAlign)

        val count = controller.elements.value.size
        // The Add tool appends a text element and selects it.
        tool("Add")
        assertEquals(count + 1, controller.elements.value.size)
        assertEquals(ElementType.Text, selected().type)
        assertEquals("Double Tap to Edit", selected().text)
    }

    @Test
    fun stickerToolsChangeTheStickerAddedFromTheMediaHost() {
        // The tools start collapsed, so they must be expanded before any item can be tapped.
        expandTools()
        click("Sticker")
        // Only requests made after this point are checked, so earlier fetches don't count.
        val before = MediaHost.requests.size
        compose.onAllNodesWithContentDescription("BgItem")[0].performClick()
        compose.waitForIdle()
        assertEquals(ElementType.Image, selected().type)
        assertTrue(selected().imagePath!!.contains("/Stickers/"))
        // Waits up to 5 s for MediaHost to receive a request for a sticker path.
        compose.waitUntil(5_000) { MediaHost.requests.drop(before).any { it.contains("/Stickers/") } }
        // The sticker's first slider sets its angle.
        slide(0, 30f)
        assertEquals(30f, selected().angle, 0.5f)
        tool("Opacity")
        slide(0, 50f)
        // Opacity is nullable on elements, so it must have been set here.
        assertEquals(50f, selected().opacity!!, 0.5f)
        tool("Color")
        swatch(1)
        assertNotNull(selected().customColor)
    }

    @Test
    fun bottomToolsAddAShapeOnlineNotOfflineAndAText() {
        expandTools()
        val count = controller.elements.value.size
        // With the tools expanded, the first item adds a shape taken from the /Shapes/ path.
        compose.onAllNodesWithContentDescription("BgItem")[0].performClick()
        compose.waitForIdle()
        assertEquals(count + 1, controller.elements.value.size)
        assertTrue(selected().imagePath!!.contains("/Shapes/"))
        // Done releases the shape before the offline attempt.
        compose.onNodeWithContentDescription("Done Button").performClick()
        compose.mainClock.advanceTimeBy(300)

        val manager = activity.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make the device look offline.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        compose.onAllNodesWithContentDescription("BgItem")[0].performClick()
        compose.waitForIdle()
        // Offline, the shape tap adds nothing and shows the no-internet toast.
        assertEquals(count + 1, controller.elements.value.size)
        assertEquals(activity.getString(com.cynerel.cover.R.string.error_message_no_internet), ShadowToast.getTextOfLatestToast())

        // Adding text still works offline.
        click("+Text")
        assertEquals(count + 2, controller.elements.value.size)
        assertEquals("Double Tap to Edit", selected().text)
    }

    /** Title bar check: the frame is captured and shown in the preview. */
    private fun capture() {
        click("Happy Birthday")
        // The title bar's check button captures the frame. The 1 s advance and the wait of up to 5
        // s cover the capture before the preview appears.
        compose.onNodeWithContentDescription("Save Image").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Reel Cover Preview").fetchSemanticsNodes().isNotEmpty() }
        // Capturing clears the selection first.
        assertEquals(-1, controller.selectedEntityId.value)
        // Category 40 previews the cover three times.
        compose.onNodeWithText("Your Design").assertExists()
    }

    @Test
    fun captureShowsThePreviewAndSaveWritesThePng() {
        capture()
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Covers")
        // A snapshot of the folder before saving lets the set difference pick out exactly the new
        // file.
        val before = folder.listFiles().orEmpty().toSet()
        click("Save")
        val saved = folder.listFiles().orEmpty().toSet() - before
        assertEquals(1, saved.size)
        assertTrue(saved.single().name.endsWith(".png"))
        // The saved file must decode as a bitmap, not only exist.
        assertNotNull(BitmapFactory.decodeFile(saved.single().path))
        compose.onNodeWithText("Post Saved!").assertExists()

        click("Ok")
        folder.deleteRecursively()
        // With a plain file in place of the folder, the save fails: the failure toast appears and
        // the success dialog does not.
        folder.writeText("") // a file where the Covers folder should be
        click("Save")
        assertEquals("Your work could not be saved.", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Post Saved!").assertDoesNotExist()
        // Removes the blocking file so it doesn't affect other tests.
        folder.delete()
    }

    @Test
    fun shareSendsTheImageToTheAppOrSaysItIsMissing() {
        capture()
        val application = shadowOf(activity.application)
        // With checkActivities on, starting an intent that no activity resolves fails, so a share
        // app that is not installed produces the not-found toast.
        application.checkActivities(true)
        click("Whatsapp")
        assertEquals("Application not found on your phone,\nPlease install and try again.", ShadowToast.getTextOfLatestToast())

        val instagram = ComponentName("com.instagram.android", "com.instagram.android.Share")
        // Registers an activity with a SEND filter for image/png, so the share intent to that
        // package resolves.
        shadowOf(activity.packageManager).addActivityIfNotPresent(instagram)
        shadowOf(activity.packageManager).addIntentFilterForActivity(instagram,
            IntentFilter(Intent.ACTION_SEND).apply { addDataType("image/png"); addCategory(Intent.CATEGORY_DEFAULT) })
        click("Instagram")
        val sent = application.nextStartedActivity
        assertEquals("com.instagram.android", sent.`package`)
        // The shared image travels as EXTRA_STREAM through the app's FileProvider authority.
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.cynerel.cover.fileprovider", uri.authority)
        // Sharing first writes the captured image to images/image.png in the cache.
        assertTrue(File(activity.cacheDir, "images/image.png").length() > 0)
    }

    @Test
    fun backAsksBeforeLeaving() {
        // Back through the dispatcher opens the confirmation dialog. Cancel closes it and the
        // activity stays.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        click("Cancel")
        compose.onNodeWithText("Are you sure ?").assertDoesNotExist()
        assertTrue(!activity.isFinishing)

        // The title bar's back button opens the same dialog, and "Go Back" finishes the activity.
        compose.onNodeWithContentDescription("Back Button").performClick()
        compose.waitForIdle()
        click("Go Back")
        assertTrue(activity.isFinishing)
    }
}
