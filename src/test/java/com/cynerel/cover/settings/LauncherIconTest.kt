/*
 * Tests the launcher-icon picker in Settings. Tapping an icon opens a dialog that previews it.
 * Confirming switches which launcher alias the package manager reports, stores the chosen index in
 * app preferences, and moves the highlight. Cancelling changes none of these. Preferences are
 * cleared before each test, so both tests start from the default icon.
 */
package com.cynerel.cover.settings

import android.view.View
import android.widget.ImageView
import com.cynerel.cover.AppStart.Companion.tap
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.R
import com.cynerel.cover.applaunchericon.FirstLauncherAlias
import com.cynerel.cover.applaunchericon.ThirdLauncherAlias
import com.cynerel.cover.ui.settings.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LauncherIconTest {

    @Before
    fun setUp() {
        // With no saved value, the first alias is the launcher entry and icon 0 is highlighted.
        CoverApplication.appPreference!!.clear()
    }

    /** Taps the third icon and answers its dialog with [button]. */
    private fun chooseThirdIcon(settings: SettingActivity, button: Int) {
        // Position 2 is the third icon in the list.
        tap(settings.row(R.id.rv_appicons, 2).findViewById<View>(R.id.riv_appicon))
        val dialog = ShadowDialog.getLatestDialog()
        val icon = dialog.findViewById<ImageView>(R.id.img_icon).drawable
        // The dialog previews the chosen icon, checked by the drawable's source resource.
        assertEquals(R.drawable.appiconalternate3, shadowOf(icon).createdFromResId)
        tap(dialog.findViewById<View>(button))
    }

    /** The activity a launcher starts for this app. */
    private fun SettingActivity.launcherEntry(): String =
        packageManager.getLaunchIntentForPackage(packageName)!!.component!!.className

    /**
     * An icon counts as highlighted when its row has a background. Nine icon rows are checked.
     */
    private fun SettingActivity.highlighted(): List<Int> =
        (0 until 9).filter { row(R.id.rv_appicons, it).background != null }

    @Test
    fun okSwitchesLauncherToChosenIcon() {
        val settings = openSettings()
        assertEquals(FirstLauncherAlias::class.java.name, settings.launcherEntry())
        chooseThirdIcon(settings, R.id.txt_ok)
        assertEquals(ThirdLauncherAlias::class.java.name, settings.launcherEntry())
        // The saved value is the zero-based icon index, stored as a string.
        assertEquals("2", CoverApplication.appPreference!!.getValue())
        assertEquals(listOf(2), settings.highlighted())
    }

    @Test
    fun cancelLeavesLauncherIcon() {
        val settings = openSettings()
        chooseThirdIcon(settings, R.id.txt_cancel)
        assertEquals(FirstLauncherAlias::class.java.name, settings.launcherEntry())
        // Cancelling saves nothing, so the value stays null.
        assertEquals(null, CoverApplication.appPreference!!.getValue())
        assertEquals(listOf(0), settings.highlighted())
    }
}
