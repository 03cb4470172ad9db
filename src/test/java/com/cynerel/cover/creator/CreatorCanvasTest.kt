/*
 * Drives the creator's Compose canvas under Robolectric on a fixed 411×891 dp xxhdpi screen. Each
 * test reads state from two places: the semantics tree, through the helpers, and the
 * EditorController, through its state values. The setup order is required: openCoverTemplate goes
 * through Home and builds the activity, and only then can controller() pull the controller out of
 * that activity's composition. Geometry checks turn node bounds into fractions of the frame and
 * compare them with the template's positions and sizes, with small tolerances.
 */
package com.cynerel.cover.creator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import com.cynerel.cover.R
import com.cynerel.cover.data.model.EdgeType
import com.cynerel.cover.data.model.EditorPaddingLevel
import com.cynerel.cover.data.model.TextRatioFactor
import com.cynerel.cover.home.nextStarted
import com.cynerel.cover.home.openHome
import com.cynerel.cover.home.tapItem
import com.cynerel.cover.ui.creator.CreatorActivity
import com.cynerel.cover.ui.creator.models.ImageSize
import com.cynerel.cover.ui.creator.models.Position
import com.cynerel.cover.ui.creator.models.element.ElementType
import com.cynerel.cover.ui.creator.ui.editor.EditorController
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Compose creator's canvas, opened as the app opens it: the first Birthday Covers template
 * tapped on Home (two stickers, "Happy Birthday", "Emma turns 25" and one photo slot).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CreatorCanvasTest {

    /**
     * The rule sets no content of its own: Robolectric builds the activity in openCoverTemplate,
     * and the rule only finds that activity's Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Both fields are set in openCover before each test, with activity first, because controller()
     * reads the activity's view tree.
     */
    private lateinit var activity: CreatorActivity
    private lateinit var controller: EditorController

    @Before
    fun openCover() {
        // Index 0 is the first template in the row.
        activity = openCoverTemplate("Birthday Covers", 0)
        controller = controller(activity)
    }

    private fun text(text: String) = compose.onNodeWithText(text)
    /**
     * Matches nodes described as "Image" but drops any whose text contains "Add", such as the
     * photo slot with its "Add Your\nImage" label. What remains are the stickers.
     */
    private fun sticker() = compose.onAllNodes(hasContentDescription("Image") and !hasText("Add", substring = true))
    /**
     * The handles only exist in the unmerged tree. The tests use index 0 to delete, 1 to copy and
     * 3 to resize.
     */
    private fun handle(i: Int) = compose.onAllNodesWithContentDescription("Toggles", useUnmergedTree = true)[i]
    /**
     * Lists only elements that have text, in list order, so stickers and the photo slot drop out.
     */
    private fun texts() = controller.elements.value.mapNotNull { it.text }
    private fun bounds(node: SemanticsNodeInteraction) = node.fetchSemanticsNode().boundsInRoot

    /** Taps and lets the canvas's single-tap wait (200 ms) pass. */
    private fun tap(node: SemanticsNodeInteraction) {
        node.performClick()
        compose.mainClock.advanceTimeBy(300)
    }

    @Test
    fun templateShowsItsTextsStickersAndPhotoSlotInItsFrame() {
        // The frame is the text node's parent. Its aspect must be 540:960, which is 0.5625.
        val frame = text("Happy Birthday").fetchSemanticsNode().parent!!.boundsInRoot
        assertEquals(540f / 960f, frame.width / frame.height, 0.01f)
        for ((name, at) in listOf("Happy Birthday" to Position(0.5f, 0.16f), "Emma turns 25" to Position(0.5f, 0.8f))) {
            // The centre is taken relative to the frame's top left and divided by the frame size.
            // For example, the first text must land at x 0.5 and y 0.16.
            val center = bounds(text(name)).center - frame.topLeft
            assertEquals(at.x, center.x / frame.width, 0.01f)
            assertEquals(at.y, center.y / frame.height, 0.01f)
        }
        val layout = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the laid-out text, which gives the
        // style actually applied.
        text("Happy Birthday").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        val style = layout.single().layoutInput.style
        // The expected size scales 0.42 of the 540-wide frame by the Large ratio factor.
        assertEquals(0.42f * 540 * TextRatioFactor.Large.ratioFactor, style.fontSize.value, 0.01f)
        assertEquals(Color.White, style.color)
        // A template font must have replaced the default family.
        assertNotEquals(FontFamily.Default, style.fontFamily)
        assertEquals(2, sticker().fetchSemanticsNodes().size)
        // A sticker is its ImageSize's share of the frame, between two 56 dp handle spaces.
        val handles = 2 * 56 * activity.resources.displayMetrics.density
        assertEquals(ImageSize().width * frame.width, bounds(sticker()[0]).width - handles, 1f)
        // The photo slot is image_frame's size, {0.6, 0.34}, with the height correction.
        val slot = compose.onNodeWithText("Add Your\nImage").fetchSemanticsNode().parent!!.boundsInRoot
        assertEquals(0.6f, slot.width / frame.width, 0.01f)
        assertEquals(0.36f, slot.height / frame.height, 0.01f)
        // Its top left corner is image_frame's first pair, {0.2, 0.5}.
        assertEquals(0.2f, (slot.left - frame.left) / frame.width, 0.01f)
        assertEquals(0.5f, (slot.top - frame.top) / frame.height, 0.01f)
        // Category 40's editor config: scaled down, rounded edges, the largest padding.
        assertEquals(0.7f, controller.scaleRatioValue.value)
        assertEquals(EdgeType.Rounded, controller.edgeType.value)
        assertEquals(EditorPaddingLevel.Huge, controller.editorPaddingLevel.value)
    }

    @Test
    fun tapSelectsATextAndCloseOrCheckReleaseIt() {
        // The same select-and-release cycle runs once per button. The second pass starts from the
        // state the first one released.
        for (button in listOf("Close Button", "Done Button")) {
            tap(text("Emma turns 25"))
            assertEquals(ElementType.Text, controller.selectedEntityType.value)
            assertEquals("Emma turns 25", controller.elements.value[controller.selectedEntityId.value].text)
            compose.onNodeWithContentDescription(button).assertIsDisplayed()
            compose.onNodeWithText("Fonts").assertIsDisplayed()
            // A selected text shows four handles.
            assertEquals(4, compose.onAllNodesWithContentDescription("Toggles", useUnmergedTree = true).fetchSemanticsNodes().size)

            compose.onNodeWithContentDescription(button).performClick()
            // Waiting for idle lets the recomposition remove the handles and buttons before the
            // checks.
            compose.waitForIdle()
            // -1 and a null type together mean nothing is selected.
            assertEquals(-1, controller.selectedEntityId.value)
            assertEquals(null, controller.selectedEntityType.value)
            compose.onNodeWithContentDescription(button).assertIsNotDisplayed()
            compose.onAllNodesWithContentDescription("Toggles", useUnmergedTree = true).assertCountEquals(0)
        }
    }

    @Test
    fun dragMovesTheSelectedText() {
        // The text is selected first, so the swipe moves it instead of being taken as a new
        // selection.
        tap(text("Happy Birthday"))
        val before = bounds(text("Happy Birthday"))
        // The swipe is 90 px right and 120 px down, so both position fractions must grow from
        // (0.5, 0.16).
        text("Happy Birthday").performTouchInput { swipe(center, center + Offset(90f, 120f), 300) }
        compose.waitForIdle()
        val moved = controller.elements.value.single { it.text == "Happy Birthday" }.position
        assertTrue(moved.x > 0.5f && moved.y > 0.16f)
        // The other text keeps its template position, which shows that only the selection moves.
        assertEquals(Position(0.5f, 0.8f), controller.elements.value.single { it.text == "Emma turns 25" }.position)
        val after = bounds(text("Happy Birthday"))
        // The drawn bounds must follow the model's new position.
        assertTrue(after.left > before.left && after.top > before.top)
    }

    @Test
    fun cornerHandleResizesTheSelectedTextOrSticker() {
        tap(text("Happy Birthday"))
        val size = controller.elements.value.single { it.text == "Happy Birthday" }.fontSize!!
        // Handle 3 is the resize corner. Dragging it right enlarges the font.
        handle(3).performTouchInput { swipe(center, center + Offset(90f, 0f), 300) }
        compose.waitForIdle()
        assertTrue(controller.elements.value.single { it.text == "Happy Birthday" }.fontSize!! > size)
        // Dragging back the same 90 px must restore the size within 0.01, so the resize follows
        // the drag distance both ways.
        handle(3).performTouchInput { swipe(center, center - Offset(90f, 0f), 300) }
        compose.waitForIdle()
        assertEquals(size, controller.elements.value.single { it.text == "Happy Birthday" }.fontSize!!, 0.01f)

        // Done releases the text before the sticker is selected.
        compose.onNodeWithContentDescription("Done Button").performClick()
        tap(sticker()[1])
        val before = bounds(sticker()[1])
        handle(3).performTouchInput { swipe(center, center + Offset(90f, 0f), 300) }
        compose.waitForIdle()
        // Elements 0 and 1 here are the two stickers. Sticker 0 is untouched, so its model width
        // stands as the starting width that sticker 1 must now exceed.
        assertTrue(controller.elements.value[1].imageSize!!.width > controller.elements.value[0].imageSize!!.width)
        assertTrue(bounds(sticker()[1]).width > before.width)
    }

    @Test
    fun copyAndDeleteActOnTheSelectedText() {
        tap(text("Happy Birthday"))
        // Handle 1 copies the text. The copy is appended at the end of the list, as the third text
        // shows.
        handle(1).performClick()
        compose.onAllNodesWithText("Happy Birthday").assertCountEquals(2)
        assertEquals(listOf("Happy Birthday", "Emma turns 25", "Happy Birthday"), texts())
        // The copy is selected, at the frame's centre.
        assertEquals(Position(), controller.elements.value[controller.selectedEntityId.value].position)

        tap(text("Emma turns 25"))
        // Handle 0 deletes the selected text and clears the selection.
        handle(0).performClick()
        text("Emma turns 25").assertDoesNotExist()
        assertEquals(-1, controller.selectedEntityId.value)
        // Now the copy's place in the list is no longer its id: the copy goes, the first stays.
        tap(compose.onAllNodesWithText("Happy Birthday")[1])
        handle(0).performClick()
        // Exactly one text remains, at the first text's template position, which shows the copy
        // was the one removed.
        assertEquals(Position(0.5f, 0.16f), controller.elements.value.single { it.text != null }.position)
        // Deleting texts leaves both stickers in place.
        assertEquals(2, sticker().fetchSemanticsNodes().size)
    }

    @Test
    fun copyAndDeleteActOnTheSelectedSticker() {
        // Records the sticker paths in list order, so later checks can tell which sticker was
        // removed or copied.
        val images = controller.elements.value.mapNotNull { it.imagePath }
        // The two stickers lie on each other: the tap reaches the upper one, the second.
        tap(sticker()[1])
        assertEquals(ElementType.Image, controller.selectedEntityType.value)
        compose.onNodeWithText("Opacity").assertExists()
        // Deleting the upper sticker leaves only the first sticker's path.
        handle(0).performClick()
        sticker().assertCountEquals(1)
        assertEquals(listOf(images[0]), controller.elements.value.mapNotNull { it.imagePath })

        tap(sticker()[0])
        // Copying sticker 0 repeats its path. The texts are not affected.
        handle(1).performClick()
        sticker().assertCountEquals(2)
        assertEquals(listOf(images[0], images[0]), controller.elements.value.mapNotNull { it.imagePath })
        assertEquals(listOf("Happy Birthday", "Emma turns 25"), texts())
    }

    @Test
    fun doubleTapOnTheSelectedTextEditsItInTheTextScreen() {
        tap(text("Emma turns 25"))
        // A double tap on the already selected text opens the text screen. The clock advance lets
        // the canvas's tap timing finish.
        text("Emma turns 25").performTouchInput { doubleClick() }
        compose.mainClock.advanceTimeBy(300)
        // The text screen's field is the node with a SetText action. It must start with the
        // current text.
        compose.onNode(hasSetTextAction()).assert(hasText("Emma turns 25")).performTextReplacement("Emma turns 26")
        compose.onNodeWithContentDescription("Done").performClick()
        compose.waitForIdle()
        // The field is gone, so the text screen has closed and the canvas shows the edited text.
        compose.onNode(hasSetTextAction()).assertDoesNotExist()
        text("Emma turns 26").assertExists()
        assertEquals(listOf("Happy Birthday", "Emma turns 26"), texts())
    }

    @Test
    fun photoSlotPicksAnImageAndShowsItInTheSlot() {
        // The slot is the node whose child carries the "Add Your\nImage" label.
        val slot = compose.onNode(hasAnyChild(hasText("Add Your\nImage")))
        val bounds = bounds(slot)
        // The list of started activities still holds Home's start of the creator.
        while (shadowOf(activity).nextStartedActivityForResult != null) continue
        // The stickers' boxes and the texts cover most of the slot: tap its bottom left corner.
        slot.performTouchInput { click(percentOffset(0.05f, 0.95f)) }
        compose.waitForIdle()
        // The slot starts the picker for a result, so the shadow records it as a
        // started-for-result activity.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)

        val photo = File(activity.cacheDir, "photo.png")
        // Writes a 40×30 PNG to the cache so the result has a real image to load.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the result as the picker would, with a file URI to the PNG.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        compose.onNodeWithText("Add Your\nImage").assertDoesNotExist()
        // The masked image takes exactly the bounds the empty slot had.
        assertEquals(bounds, bounds(compose.onNodeWithContentDescription("MaskImage")))
    }

    companion object {
        /**
         * Opens Home, taps template [item] of the row [category] and starts the CreatorActivity
         * that the tap routes to (CreatorRouting.getImportTemplateIntent, with the template's
         * background, stickers and fonts made local). Compose finds its nodes through the test's
         * createEmptyComposeRule().
         */
        fun openCoverTemplate(category: String, item: Int): CreatorActivity {
            val home = openHome()
            tapItem(home, category, item)
            // nextStarted(home) gives the intent that the Home tap started. setup() runs the
            // activity through create, start and resume so its composition exists.
            return Robolectric.buildActivity(CreatorActivity::class.java, nextStarted(home)).setup().get()
        }

        /**
         * The EditorController that CreatorScreen remembers (neither the activity nor its view
         * model holds it): found among the remembered values of the activity's composition.
         */
        fun controller(activity: CreatorActivity): EditorController {
            // Reads a private field declared on the given class. It fails with an exception if the
            // field is missing or null.
            fun field(from: Any, type: Class<*>, name: String) =
                type.getDeclaredField(name).apply { isAccessible = true }.get(from)!!
            // The Compose view is the first child of the content frame.
            val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            // These reads go through Compose's private fields: the view's composition wraps an
            // "original" composition, and that composition's slotTable can be read as
            // CompositionData. If those field names change, this lookup breaks.
            val wrapped = field(view, AbstractComposeView::class.java, "composition")
            val composition = field(wrapped, wrapped.javaClass, "original")
            val slots = field(composition, composition.javaClass, "slotTable") as CompositionData
            // A depth-first search: each group's own remembered data is checked before its child
            // groups, and the first EditorController found wins.
            fun find(groups: Iterable<CompositionGroup>): EditorController? = groups.firstNotNullOfOrNull { group ->
                group.data.filterIsInstance<EditorController>().firstOrNull() ?: find(group.compositionGroups)
            }
            // Fails with an exception if no EditorController was remembered.
            return find(slots.compositionGroups)!!
        }
    }
}
