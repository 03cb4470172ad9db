/*
 * Tests the Settings screen: version labels, the theme swatch, link rows, the rating dialog, and
 * the review switch. openSettings reaches Settings through Home's button, and row lays out the
 * screen before reading a list row; the launcher-icon and pages tests reuse both. Each test first
 * installs an app that handles web and mail links. open then makes unresolved intents throw, so
 * each link row must resolve to a handler. A second handler for the market scheme changes where
 * the rate actions go.
 */
package com.cynerel.cover.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cynerel.cover.AppStart
import com.cynerel.cover.AppStart.Companion.tap
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.R
import com.cynerel.cover.ui.dialogs.RatingFragment
import com.cynerel.cover.ui.home.HomeActivity
import com.cynerel.cover.ui.settings.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opens Settings the way a user does: Home's settings button. Home's own starts are dropped. */
internal fun openSettings(): SettingActivity {
    // Home is built without openHome, so this path sets up no network or media host.
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    tap(home.findViewById<View>(R.id.iv_settings))
    val settings = AppStart.next(home) as SettingActivity
    shadowOf(Looper.getMainLooper()).idle()
    // Clears the starts queued so far, so later reads of started activities see only the ones
    // Settings makes.
    shadowOf(settings.application).clearNextStartedActivities()
    return settings
}

/** The row view at [position] of the RecyclerView [id], after the screen is laid out. */
internal fun SettingActivity.row(id: Int, position: Int): View {
    // Idling runs the layout pass that binds holders; without it the lookup returns null and the
    // !! throws.
    shadowOf(Looper.getMainLooper()).idle()
    return findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = ApplicationProvider.getApplicationContext<CoverApplication>()
    /**
     * The shared tail of both store links, the web URL and the market URI.
     */
    private val storeLink = "details?id=com.cynerel.cover"

    @Before
    fun setUp() {
        CoverApplication.appPreference!!.clear()
        // Installs a handler for http, https and mailto, so link rows resolve once unresolved
        // starts throw.
        handles("com.example.browser", "http", "https", "mailto")
    }

    /** Installs an app whose activity takes VIEW/SENDTO/SEND links of the given schemes. */
    private fun handles(pkg: String, vararg schemes: String) {
        val component = ComponentName(pkg, "$pkg.Main")
        val pm = shadowOf(app.packageManager)
        // The activity is added only if it is missing, so a second handles call with the same
        // package keeps one activity.
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter().apply {
            addAction(Intent.ACTION_VIEW); addAction(Intent.ACTION_SENDTO)
            addCategory(Intent.CATEGORY_DEFAULT)
            schemes.forEach { addDataScheme(it) }
        })
        // A separate filter lets the share row's text/plain SEND resolve.
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND, "text/plain").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    /** Settings, where a started intent nothing resolves throws, as on a phone. */
    private fun open(): SettingActivity = openSettings().also { shadowOf(app).checkActivities(true) }

    /**
     * Inside this method, tap with a View argument still calls the AppStart helper. The method
     * returns the intent Settings started, or null if it started none.
     */
    private fun SettingActivity.tap(id: Int): Intent? {
        tap(findViewById<View>(id))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun versionAndThemeSwatch() {
        val settings = open()
        assertEquals("1.2.3", settings.findViewById<TextView>(R.id.version_name).text)
        // The same version name appears in two formats.
        assertEquals("Version : 1.2.3", settings.findViewById<TextView>(R.id.version_name_2).text)
        tap(settings.row(R.id.rv_themes, 3).findViewById<View>(R.id.cv_themecolor))
        val checked = (0 until 8).filter {
            settings.row(R.id.rv_themes, it).findViewById<View>(R.id.iv_check).visibility == View.VISIBLE
        }
        // Tapping swatch 3 leaves only that swatch checked among the eight themes.
        assertEquals(listOf(3), checked)
    }

    @Test
    fun linkRowsOpenTheirPages() {
        val settings = open()
        // No store app: the rate row falls back to the store's web page.
        assertEquals("http://play.google.com/store/apps/$storeLink",
            settings.tap(R.id.rateus_playstore_linear)!!.dataString)
        val instagram = settings.tap(R.id.follow_instagram_linear)!!
        assertEquals(Intent.ACTION_VIEW, instagram.action)
        assertEquals("https://www.instagram.com/example_app/", instagram.dataString)
        assertEquals("https://www.instagram.com/example_app/", settings.tap(R.id.send_message_textview)!!.dataString)
        assertEquals("https://app-site.example/", settings.tap(R.id.cover_website_linear)!!.dataString)
        val share = settings.tap(R.id.share_apk_linear)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("play.google.com/store/apps/$storeLink"))
        val privacy = settings.tap(R.id.privacyPolicyOption)!!
        assertEquals("https://app-site.example/privacy-policy.html", privacy.dataString)
        // The custom-tabs session extra shows the policy opens through a Custom Tabs intent.
        assertTrue(privacy.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun rateRowOpensStoreAppWhenOneIsInstalled() {
        handles("com.example.store", "market")
        // With a handler for the market scheme, the rate row uses the market URI instead of the
        // web page.
        assertEquals("market://$storeLink", open().tap(R.id.rateus_playstore_linear)!!.dataString)
    }

    @Test
    fun feedbackRowOpensRatingDialogThatMailsAndRates() {
        // A market handler is needed for the rate button at the end of this test.
        handles("com.example.store", "market")
        val settings = open()
        // A quick second tap, before the first dialog is on screen, shows no second one.
        val row = settings.findViewById<View>(R.id.send_feedback_linear)
        tap(row)
        row.performClick()
        // The dialog is added through the fragment manager, so it exists only after the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = settings.supportFragmentManager.findFragmentByTag("RatingDialog") as RatingFragment
        assertTrue(dialog.requireDialog().isShowing)
        // It first asks only Yes or No.
        val later = listOf(R.id.et_feedback, R.id.btn_send_feedback, R.id.iv_stars, R.id.btn_rate, R.id.tv_heading2)
        // Before an answer, the feedback and rating controls are not shown.
        assertTrue(later.none { dialog.requireView().findViewById<View>(it).isShown })
        // Answering No reveals the feedback field and its send button.
        tap(dialog.requireView().findViewById<View>(R.id.btn_no))
        dialog.requireView().findViewById<EditText>(R.id.et_feedback).setText("More fonts")
        tap(dialog.requireView().findViewById<View>(R.id.btn_send_feedback))
        // Sending mails the typed text through a SENDTO mailto intent.
        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@app-site.example", mail.dataString)
        assertEquals("More fonts", mail.getStringExtra(Intent.EXTRA_TEXT))

        settings.tap(R.id.send_feedback_linear)
        // The dialog is looked up again by its tag after the row is tapped a second time.
        dialog = settings.supportFragmentManager.findFragmentByTag("RatingDialog") as RatingFragment
        tap(dialog.requireView().findViewById<View>(R.id.btn_yes))
        // After Yes, the rate button opens the market URI.
        tap(dialog.requireView().findViewById<View>(R.id.btn_rate))
        assertEquals("market://$storeLink", shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun reviewSwitchStoresItsState() {
        val settings = open()
        val switch = settings.findViewById<View>(R.id.review_popup_switch)
        // With cleared preferences, the saved value starts as true.
        assertEquals(true, CoverApplication.appPreference!!.getSavedValue())
        tapView(switch)
        assertEquals(false, CoverApplication.appPreference!!.getSavedValue())
        tapView(switch)
        assertEquals(true, CoverApplication.appPreference!!.getSavedValue())
    }

    /**
     * Sends a down and up touch at the view's center, so the view goes through its touch handling
     * as a finger would. It then runs the posted work.
     */
    private fun tapView(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
