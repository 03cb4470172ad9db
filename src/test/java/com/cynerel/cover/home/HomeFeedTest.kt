/*
 * Robolectric tests that drive the Home screen from start to finish: the tab strip and first page
 * of category rows, endless paging with a retry footer, search and tab filtering, an offline first
 * load, the image permission flow, and the see-all link into the category list. The @Before step
 * opens Home online with rows already loaded, and every helper reads through the home field, so a
 * test that rebuilds Home is still served by the same helpers. Rows come from the category adapter
 * inside the ConcatAdapter, and empty or error states come from the content layout's status views.
 * Connectivity is switched through the shadow ConnectivityManager, and AppStart.waitFor polls
 * until each asynchronous result appears.
 */
package com.cynerel.cover.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.cynerel.cover.AppStart
import com.cynerel.cover.AppStart.Companion.tap
import com.cynerel.cover.AppStart.Companion.waitFor
import com.cynerel.cover.R
import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.ui.categoryitemlist.CategoryItemListActivity
import com.cynerel.cover.ui.home.HomeActivity
import com.cynerel.cover.ui.home.tabadapter.HomeTabAdapter
import mediahost.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /**
     * The application context, used for the connectivity service and for looking up expected
     * strings.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * firstLoadWithoutNetwork replaces this with an activity started offline, and every helper
     * below then follows the new instance.
     */
    private lateinit var home: HomeActivity

    @Before
    fun startHome() {
        home = openHome()
    }


    private fun adapters() = (home.binding.contentRecyclerView.adapter as ConcatAdapter).adapters
    /**
     * Calls the shared top-level helper so it always reads the current home.
     */
    private fun categories(): List<FeedCategory> = categories(home)
    private fun tabs() = home.binding.rvTabItems.adapter as HomeTabAdapter
    /**
     * Only attached children are scanned, so this returns null until the footer is scrolled into
     * view and laid out. The footer is the one child that holds a retryTextView.
     */
    private fun footerRow(): View? = home.binding.contentRecyclerView.run {
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.retryTextView) != null }
    }

    /** ContentLayout's own status views, after its content (whose rows reuse these ids). */
    private fun status(id: Int): TextView = home.binding.contentLayout.run {
        (1 until childCount).firstNotNullOf { getChildAt(it).findViewById<TextView>(id) }
    }

    private fun search(text: String) {
        home.binding.searchEdittext.setText(text)
        Thread.sleep(300) // the search runs 100 ms after typing stops
    }

    /**
     * Going offline removes the capabilities of the active network, so the app sees no usable
     * connection. Going online uses the same AppStart path that openHome uses.
     */
    private fun setOnline(online: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        if (online) AppStart.connectNetwork(context)
        else shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, null)
    }

    @Test
    fun feedShowsTabsAndCategoryRowsWithThumbnailsFromTheMediaHost() {
        // Tab names in display order, with the first tab selected by default.
        assertEquals(listOf("All", "Logos", "Highlights", "Covers"), tabs().currentList.map { it.name })
        assertTrue(tabs().currentList.first().isSelected)
        assertEquals(12, categories().size) // the first page
        // The first page mixes circular and non-circular rows, so both row layouts are exercised.
        assertTrue(categories().any { it.isCircularView } && categories().any { !it.isCircularView })
        // Adapter position 0 must be the first category. This holds only while the category
        // adapter is first in the ConcatAdapter.
        val firstRow = home.binding.contentRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(categories().first().name, firstRow.findViewById<TextView>(R.id.cat_name).text)
        // Thumbnails load asynchronously, so the test waits until the media host has logged a
        // request whose path contains /Thumbs/.
        waitFor { MediaHost.requests.any { it.contains("/Thumbs/") } }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageAndAFailedPageOffersRetry() {
        // The network is cut before scrolling, so the next-page request fails.
        setOnline(false)
        // Position size is one past the last category, which is the footer (12 rows puts the
        // footer at position 12). Scrolling there triggers the next-page load.
        home.binding.contentRecyclerView.scrollToPosition(categories().size)
        waitFor { footerRow()?.findViewById<View>(R.id.retryTextView)?.visibility == View.VISIBLE }
        // The failed page adds no rows.
        assertEquals(12, categories().size)

        setOnline(true)
        tap(footerRow()!!.findViewById<View>(R.id.retryTextView))
        // After a retry online, page 2 adds two rows, so the count goes from 12 to 14.
        waitFor { categories().size == 14 }
    }

    @Test
    fun searchAndTabSwitchRefetchFromPageOne() {
        search("neon")
        // The query filters the feed down to exactly one matching row.
        waitFor { categories().map { it.name } == listOf("Neon Logos") }

        search("nothing matches this")
        // When nothing matches, the empty-data message shows in the content layout's own status
        // view instead of rows.
        waitFor { status(R.id.errorMessageTextView).text == context.getString(R.string.message_no_data_available) }

        tap(home.binding.clearButton)
        assertEquals("", home.binding.searchEdittext.text.toString())
        // Clearing the text goes through the same 100 ms search delay, so the test waits as search
        // does.
        Thread.sleep(300)
        waitFor { categories().size >= 12 } // page 1 again (the endless scroll may add page 2)

        // Tab index 1 is "Logos", from the order asserted in the first test.
        tap(home.binding.rvTabItems.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor { categories().isNotEmpty() && categories().all { it.isCircularView } }
        // Selection moves to the tapped tab alone.
        assertEquals(listOf(false, true, false, false), tabs().currentList.map { it.isSelected })
    }

    @Test
    fun firstLoadWithoutNetworkShowsErrorAndRetryLoads() {
        setOnline(false)
        // Home is rebuilt after going offline, so its very first load fails. The instance from
        // @Before is not used here.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // On a failed first load, retry is offered by the layout's status view and not by a footer
        // row.
        val retry = status(R.id.retryTextView)
        waitFor { retry.visibility == View.VISIBLE }

        setOnline(true)
        tap(retry)
        waitFor { categories().isNotEmpty() }
    }

    @Test
    fun aDeniedPermissionOffersItsSettingsAndIsAskedAgainOnReturn() {
        // The user denies the request Home makes at its start.
        val ask = shadowOf(home).nextStartedActivityForResult.intent
        // Home's start-up request arrives as the framework's permission-request activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.action)
        // The extras mimic what the framework returns: the one media-image permission, marked
        // denied.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        // A denial makes Home show an AlertDialog.
        val denied = ShadowDialog.getLatestDialog() as AlertDialog
        tap(denied.getButton(DialogInterface.BUTTON_POSITIVE))
        // Runs the work posted by the button before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)

        // The settings screen gives no result back.
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        // Returning from settings with no result makes Home ask for the permission again, shown by
        // another request with the same action.
        assertEquals(ask.action, shadowOf(home).nextStartedActivity.action)
        assertFalse(home.isFinishing)
    }

    @Test
    fun seeAllOpensTheCategoryListInItsGrid() {
        // This index doubles as an adapter position, which is valid because category rows start at
        // position 0.
        val circular = categories().indexOfFirst { it.isCircularView }
        tap(home.binding.contentRecyclerView.findViewHolderForAdapterPosition(circular)!!
            .itemView.findViewById<View>(R.id.tv_seeall))
        // Robolectric records the intent instead of launching it, so the list activity is built by
        // hand from that intent.
        val intent = shadowOf(home).nextStartedActivity
        val list = Robolectric.buildActivity(CategoryItemListActivity::class.java, intent).setup().get()
        waitFor { (list.binding.listItemRecyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(categories()[circular].name, list.binding.tvHeadertitle.text)
        // The category list lays its items out in a four-column grid.
        assertEquals(4, (list.binding.listItemRecyclerView.layoutManager as GridLayoutManager).spanCount)

        tap(list.binding.ivBack)
        assertTrue(list.isFinishing)
    }
}
