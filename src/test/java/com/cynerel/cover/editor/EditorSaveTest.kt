/*
 * Robolectric tests of saving and sharing the cover, the rating dialog that follows a save, the
 * review popup and leaving the editor. openEditor mounts external storage, clears preferences,
 * resets EditOptionFragment.checkPopupValue and the FileProvider roots, and installs a package
 * that takes https and mailto intents. It also makes unmatched intents throw before it opens the
 * blank editor and waits for Save to be enabled. A save writes a PNG under DCIM/Covers, broadcasts
 * a media scan, shows a saved notice whose OK leads to RatingFragment, and on failure shows an
 * alert instead. Dialogs are reached with ShadowDialog.getLatestDialog and started activities with
 * nextStartedActivity, so each check reads the newest one.
 */
package com.cynerel.cover.editor

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.app.postermaker.extension.animation.showIt
import com.cynerel.cover.AppStart
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.R
import com.cynerel.cover.ui.activities.UseCoverHighlightActivity
import com.cynerel.cover.ui.dialogs.RatingFragment
import com.cynerel.cover.ui.dialogs.SaveCoverDialog
import com.cynerel.cover.ui.editor.EditorActivity
import com.cynerel.cover.ui.fragments.EditOptionFragment
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Saving and sharing the cover, the rating dialog, the review popup and leaving the editor. */
@RunWith(RobolectricTestRunner::class)
class EditorSaveTest {

    /**
     * The application context, used to register fake packages and read broadcasts and started
     * intents.
     */
    private val app = ApplicationProvider.getApplicationContext<CoverApplication>()
    private lateinit var activity: EditorActivity
    /**
     * The FileProvider URI for the cache file images/image.png, which the share intents are
     * expected to carry.
     */
    private val imageUri = "content://com.cynerel.cover.fileprovider/images/image.png"

    @Before
    fun openEditor() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Preferences and the static popup counter outlive a single test, so they are reset before
        // the editor opens.
        CoverApplication.appPreference!!.clear()
        EditOptionFragment.checkPopupValue = 1
        AppStart.clearFileProviderRoots()
        // A browser-like package for https views and a mail package for mailto, so the rating web
        // page and the feedback mail resolve once unmatched intents throw.
        handles("com.example.browser", IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") },
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        // As on a phone, an intent that no installed app takes throws.
        shadowOf(app).checkActivities(true)
        activity = openBlankEditor()
        // Save is only tapped after the editor has enabled it.
        AppStart.waitFor { activity.binding.saveImageview.isEnabled }
    }

    /** Installs [pkg] with an activity taking [filters] (default category added). */
    private fun handles(pkg: String, vararg filters: IntentFilter) {
        val component = ComponentName(pkg, "$pkg.Main")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(component)
        // Implicit intents sent with startActivity carry CATEGORY_DEFAULT, and only filters
        // listing that category match them.
        filters.forEach { pm.addIntentFilterForActivity(component, it.apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
    }

    private fun tap(view: View) {
        AppStart.tap(view)
        // Runs the work the tap posted, such as showing a dialog, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Dialog.tap(id: Int) = tap(findViewById(id))

    private fun openSaveDialog(): SaveCoverDialog {
        tap(activity.binding.saveImageview)
        // The cast fails if tapping Save showed any other dialog last.
        return ShadowDialog.getLatestDialog() as SaveCoverDialog
    }

    /** Saves, confirms the saved notice and returns the rating dialog that follows. */
    private fun saveAndRate(): RatingFragment {
        // Tapping save, then OK on the saved notice, produces the rating dialog that the rating
        // tests start from.
        openSaveDialog().tap(R.id.savecover_linear)
        ShadowDialog.getLatestDialog().tap(R.id.ok_textview)
        return activity.supportFragmentManager.findFragmentByTag("RatingDialog") as RatingFragment
    }

    private fun RatingFragment.tap(id: Int) = tap(requireView().findViewById(id))

    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun saveWritesTheCoverToDcimCoversAndThenAsksForARating() {
        // Removed first, so single() below sees only the file this save wrote.
        val covers = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Covers")
        covers.deleteRecursively()
        val save = openSaveDialog()
        assertTrue(save.isShowing)
        save.tap(R.id.savecover_linear)

        val png = covers.listFiles()!!.single()
        assertTrue(png.name.endsWith(".png"))
        val image = ImageIO.read(png)
        // The PNG has the size of mainviewRelative, so the saved image is that view drawn at its
        // own size.
        assertEquals(activity.binding.mainviewRelative.width, image.width)
        assertEquals(activity.binding.mainviewRelative.height, image.height)
        // The newest broadcast is a media scan of exactly the written file.
        val scan = shadowOf(app).broadcastIntents.last()
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.action)
        assertEquals(Uri.fromFile(png), scan.data)

        val saved = ShadowDialog.getLatestDialog()
        assertEquals("Post Saved!", saved.findViewById<TextView>(R.id.title_textview).text)
        saved.tap(R.id.ok_textview)
        // OK on the saved notice also closes the save dialog, and the rating dialog then shows.
        assertFalse(save.isShowing)
        val rating = activity.supportFragmentManager.findFragmentByTag("RatingDialog") as RatingFragment
        assertTrue(rating.requireDialog().isShowing)
    }

    @Test
    fun aCoverThatCantBeWrittenIsNotReportedSaved() {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val covers = File(dcim, "Covers")
        val file = File(dcim, "file")
        val save = openSaveDialog()
        // Where the Covers folder should be: a file, so nothing can be written into it, or a link
        // into a file, so the folder can't be made.
        for (block in listOf({ covers.writeText("") }, { Files.createSymbolicLink(covers.toPath(), File(file, "x").toPath()) })) {
            dcim.deleteRecursively()
            dcim.mkdirs()
            file.writeText("")
            // The same save dialog is reused on both passes, so a failed save must leave it open.
            block()
            save.tap(R.id.savecover_linear)
            val alert = ShadowDialog.getLatestDialog()
            assertEquals("Your work could not be saved.", alert.findViewById<TextView>(R.id.description_textview).text)
            alert.tap(R.id.ok_textview)
            assertTrue(save.isShowing)
            // A failed save shows no rating dialog.
            assertNull(activity.supportFragmentManager.findFragmentByTag("RatingDialog"))
        }
        // Removes what the loop left, so no later test meets a broken Covers folder.
        dcim.deleteRecursively()
    }

    @Test
    fun newCoverAsksToLeaveAndHowToUseOpensTheGuide() {
        val save = openSaveDialog()
        // How to use starts UseCoverHighlightActivity, checked by its class name.
        save.tap(R.id.howtouse_textview)
        assertEquals(UseCoverHighlightActivity::class.java.name, started().component!!.className)
        // New cover asks for confirmation before anything else happens.
        save.tap(R.id.newcover_linear)
        assertEquals("Are you sure?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_textview).text)
    }

    @Test
    fun shareButtonsSendTheCoverImageToTheirApp() {
        val apps = mapOf(R.id.whatsapp_linear to "com.whatsapp", R.id.facebook_linear to "com.facebook.katana",
            R.id.instagram_linear to "com.instagram.android", R.id.twitter_linear to "com.twitter.android")
        // Each package gets an ACTION_SEND filter for image/png, so its button's targeted intent
        // resolves.
        apps.values.forEach { handles(it, IntentFilter(Intent.ACTION_SEND, "image/png")) }
        // The system package must take ACTION_CHOOSER too, since unmatched intents throw in these
        // tests.
        handles("android", IntentFilter(Intent.ACTION_CHOOSER)) // the system's chooser
        val save = openSaveDialog()
        // Opening the save dialog already wrote the share image into the cache, at the width of
        // mainStickerView.
        val image = ImageIO.read(File(app.cacheDir, "images/image.png"))
        assertEquals(activity.binding.mainStickerView.width, image.width)

        // Each button starts a send intent aimed at its own package, typed image/png, with the
        // FileProvider URI as EXTRA_STREAM.
        for ((button, pkg) in apps) {
            save.tap(button)
            val share = started()
            assertEquals(pkg, share.`package`)
            assertEquals("image/png", share.type)
            @Suppress("DEPRECATION")
            assertEquals(imageUri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        }
        // More opens a chooser, and the wrapped intent carries the same URI as its data.
        save.tap(R.id.more_linear)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(imageUri, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
    }

    @Test
    fun aMissingAppGivesItsMessage() {
        // No share package is installed here, so each button shows its own not-found message
        // instead of starting anything.
        val save = openSaveDialog()
        save.tap(R.id.whatsapp_linear)
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Whatsapp not found on your phone,\nPlease install and try again.",
            alert.findViewById<TextView>(R.id.description_textview).text)
        save.tap(R.id.instagram_linear)
        assertEquals("Instagram not found on your phone ,\nPlease install and try again.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.description_textview).text)
    }

    @Test
    fun ratingYesOpensTheStorePageOrItsWebPage() {
        // Yes, then Rate; with no market handler installed, the store's https page is opened.
        saveAndRate().apply { tap(R.id.btn_yes); tap(R.id.btn_rate) }
        assertEquals("https://play.google.com/store/apps/details?id=com.cynerel.cover", started().dataString)

        // Once a package takes the market scheme, a second save and rating opens the market URI
        // instead.
        handles("com.example.store", IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market") })
        saveAndRate().apply { tap(R.id.btn_yes); tap(R.id.btn_rate) }
        assertEquals("market://details?id=com.cynerel.cover", started().dataString)
    }

    @Test
    fun ratingNoMailsFeedbackOnlyWithAMessage() {
        val rating = saveAndRate()
        // No hides its button with an animation, which is awaited below.
        rating.tap(R.id.btn_no)
        // The hidden No button comes back to its place when shown again.
        val no = rating.requireView().findViewById<View>(R.id.btn_no)
        AppStart.waitFor { no.visibility == View.GONE }
        // Shown again, the button must return to full alpha and a translationY of 0.
        no.showIt()
        AppStart.waitFor { no.alpha == 1f }
        assertEquals(0f, no.translationY)
        // An empty message only shows a toast and leaves the dialog open.
        rating.tap(R.id.btn_send_feedback)
        assertEquals("Message cannot be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(rating.requireDialog().isShowing)

        rating.requireView().findViewById<EditText>(R.id.et_feedback).setText("More fonts")
        // With text, feedback is a mailto SENDTO carrying the message as EXTRA_TEXT, and the
        // rating dialog is removed.
        rating.tap(R.id.btn_send_feedback)
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@app-site.example", mail.dataString)
        assertEquals("More fonts", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(rating.isAdded)
    }

    @Test
    fun backAsksBeforeLeaving() {
        tap(activity.binding.ivBack)
        val exit = ShadowDialog.getLatestDialog()
        assertEquals("Your current Progress will be lost.", exit.findViewById<TextView>(R.id.description_textview).text)
        // Cancel closes the dialog and keeps the editor open; go back on a second attempt finishes
        // the activity.
        exit.tap(R.id.txt_cancel)
        assertFalse(exit.isShowing)
        assertFalse(activity.isFinishing)

        tap(activity.binding.ivBack)
        ShadowDialog.getLatestDialog().tap(R.id.txt_go_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reviewPopupShowsOnATabOnlyWithTheSettingOn() {
        val main = activity.supportFragmentManager.findFragmentById(R.id.parentFramelayout)!!.requireView()
        // The newest dialog before the tab taps, so a popup shows up as a different one.
        val before = ShadowDialog.getLatestDialog()
        val players = mutableListOf<MediaPlayer>()
        // Records every MediaPlayer the popup creates, so the test can check them after they play.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        CoverApplication.appPreference!!.saveValue(false)
        // With the setting off, a tab tap shows no new dialog even at this counter value.
        EditOptionFragment.checkPopupValue = 4
        tap(main.findViewById(R.id.tv_shape))
        assertSame(before, ShadowDialog.getLatestDialog())

        CoverApplication.appPreference!!.saveValue(true)
        tap(main.findViewById(R.id.tv_sticker))
        val popup = ShadowDialog.getLatestDialog()
        assertNotSame(before, popup)
        assertTrue(popup.isShowing)
        val player = players.last()
        // The popup loops the drum_music resource.
        assertEquals(R.raw.drum_music, shadowOf(player).sourceResId)
        assertTrue(player.isLooping && player.isPlaying)
        // Mute pauses the player and relabels the button Unmute.
        popup.tap(R.id.mute_text_view)
        assertFalse(player.isPlaying)
        assertEquals("Unmute", popup.findViewById<TextView>(R.id.mute_text_view).text)
        popup.tap(R.id.close_imageview)
        assertFalse(popup.isShowing)
        // Closing the popup leaves the counter at 5.
        assertEquals(5, EditOptionFragment.checkPopupValue)

        // Shown again, the popup plays a new player and the last one is released.
        EditOptionFragment.checkPopupValue = 8
        tap(main.findViewById(R.id.tv_shape))
        assertNotSame(player, players.last())
        // The earlier player reaches END, the state Robolectric records once a player has been
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }
}
