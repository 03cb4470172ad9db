/*
 * Checks the launch path: the launcher start gives a SplashActivity running in CoverApplication,
 * and AppStart.next goes on from it to HomeActivity.
 */
package com.cynerel.cover

import com.cynerel.cover.ui.home.HomeActivity
import com.cynerel.cover.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherIntentEndsOnHome() {
        val splash = AppStart.launch()
        assertTrue(splash is SplashActivity)
        assertTrue(splash.application is CoverApplication)
        assertTrue(AppStart.next(splash) is HomeActivity)
    }
}
