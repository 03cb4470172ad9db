/*
 * Tests the pages that Settings rows open: the app tour, two three-page guides, and the unlock and
 * creator pages. Each page is reached by tapping its row and starting the requested activity
 * through AppStart.next. ViewPager page changes animate with a Scroller, so after each tap the
 * pager is stepped frame by frame before its current item is read. Each page ends by finishing
 * itself, whether through continue, skip, done or back.
 */
package com.cynerel.cover.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cynerel.cover.AppStart
import com.cynerel.cover.AppStart.Companion.tap
import com.cynerel.cover.R
import com.cynerel.cover.ui.activities.BecomeCreatorActivity
import com.cynerel.cover.ui.activities.UnlockFeatureActivity
import com.cynerel.cover.ui.activities.UseCoverHighlightActivity
import com.cynerel.cover.ui.activities.UseReelsCoverActivity
import com.cynerel.cover.ui.apptour.AppTourActivity
import com.cynerel.cover.ui.settings.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    /**
     * Moves the main looper forward two seconds, so delayed and posted work runs.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Plays the pager's page animation frame by frame, as the screen's drawing does on a phone. */
    private fun ViewPager.settle() = repeat(60) {
        // Sixty 16 ms frames cover about one second, enough for a page scroll to finish.
        // computeScroll moves the pager along its scroller after each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        computeScroll()
    }

    /** Taps the Settings row [row] and starts the page it opens. */
    private fun SettingActivity.openRow(row: Int): Activity {
        tap(findViewById<View>(row))
        // Starts the activity the tap requested; the !! fails the test if the row started nothing.
        return AppStart.next(this)!!
    }

    @Test
    fun appTourFromSettingsWalksToItsEndOrSkips() {
        val settings = openSettings()
        val tour = settings.openRow(R.id.ll_apptour) as AppTourActivity
        // Settings asks the tour to show its skip option.
        assertTrue(tour.intent.getBooleanExtra("ShowSkip", false))
        val pager = tour.findViewById<ViewPager>(R.id.viewpager)
        tap(pager.getChildAt(0).findViewById<View>(R.id.bt_continue))
        pager.settle()
        assertEquals(1, pager.currentItem)
        tap(pager.getChildAt(1).findViewById<View>(R.id.bt_continue))
        // Continue on page 1 ends the tour.
        assertTrue(tour.isFinishing)

        // The tour is opened a second time to test the skip path on its own.
        val again = settings.openRow(R.id.ll_apptour)
        val skip = again.findViewById<View>(R.id.txt_show_skip)
        assertEquals(View.VISIBLE, skip.visibility)
        tap(skip)
        assertTrue(again.isFinishing)
    }

    /**
     * Each guide has three pages. tv_next moves forward one page, reads "Done" on the last page,
     * and finishes the guide when tapped there.
     */
    private fun walkGuide(row: Int, type: Class<out Activity>) {
        val guide = openSettings().openRow(row)
        assertEquals(type, guide.javaClass)
        val pager = guide.findViewById<ViewPager>(R.id.viewpager)
        val next = guide.findViewById<TextView>(R.id.tv_next)
        assertEquals(3, pager.adapter!!.count)
        tap(next)
        pager.settle()
        assertEquals(1, pager.currentItem)
        tap(next)
        pager.settle()
        assertEquals(2, pager.currentItem)
        assertEquals("Done", next.text)
        tap(next)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun guidesWalkTheirThreePagesToDone() {
        // Both guides use the same view ids, so a single walk serves both.
        walkGuide(R.id.ll_cover_highlights, UseCoverHighlightActivity::class.java)
        walkGuide(R.id.ll_reelscover, UseReelsCoverActivity::class.java)
    }

    @Test
    fun unlockAndCreatorPagesOpenAndGoBack() {
        val settings = openSettings()
        val unlock = settings.openRow(R.id.ll_unlockall) as UnlockFeatureActivity
        tap(unlock.findViewById<View>(R.id.iv_back))
        assertTrue(unlock.isFinishing)

        val creator = settings.openRow(R.id.ll_getfeatured) as BecomeCreatorActivity
        // Lets the creator page lay out its two lists before their first holders are read.
        settle()
        for (list in listOf(R.id.rv_templates, R.id.rv_covers)) {
            assertNotNull(creator.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0))
        }
        tap(creator.findViewById<View>(R.id.submit_work_button))
        // Submitting work opens an external profile page through an ACTION_VIEW intent.
        val link = shadowOf(creator).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.instagram.com/example.account/", link.dataString)
        tap(creator.findViewById<View>(R.id.iv_back))
        assertTrue(creator.isFinishing)
    }
}
