package com.cynerel.cover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import mediahost.MediaHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The README's start command (`-Dtest=AppStart`): starts the app as a phone's launcher does and
 * prints each screen it reaches. Its name doesn't end in Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        var activity: Activity? = launch()
        while (activity != null) {
            printScreen(activity)
            activity = next(activity)
        }
    }

    companion object {
        /**
         * Starts the media host stand-in, resolves the package's MAIN/LAUNCHER intent, as a
         * launcher does, and starts it.
         */
        fun launch(): Activity {
            val context = ApplicationProvider.getApplicationContext<CoverApplication>()
            connectNetwork(context)
            println("Media host stand-in at ${MediaHost.start()}")
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
            println("Launcher intent resolves to ${info.name}")
            return start(info.targetActivity ?: info.name, intent)
        }

        /** The activity that [from] starts next, started, or null once it starts none for 10 s. */
        fun next(from: Activity): Activity? {
            val shadow = shadowOf(from)
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val intent = shadow.nextStartedActivity
                if (intent != null) {
                    val component = intent.component
                    if (component?.packageName == from.packageName) return start(component.className, intent)
                    println("-> ${from.javaClass.simpleName} starts $intent")
                    return null
                }
                Thread.sleep(50)
            }
            return null
        }

        /** The phone is online: Robolectric's active network gets internet capability. */
        fun connectNetwork(context: Context) {
            val manager = context.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        }

        /** FileProvider keeps its roots in a static map, which would hold an earlier test's cache dir. */
        fun clearFileProviderRoots() {
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        }

        /** Runs the main looper, frames included, until [condition] holds (15 s at most). */
        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (condition()) return
                check(System.currentTimeMillis() < deadline) { "timed out" }
                Thread.sleep(20)
            }
        }

        /**
         * Taps [view] as a user can: once it shows (what an animation or a download brings in is
         * waited for), scrolled onto the screen, inside its window with a size, and with a word:
         * its text, a child's text, or an image at least 24 dp each way.
         */
        fun tap(view: View) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.alpha < 1f || !word(view)) runCatching { waitFor { view.alpha == 1f && word(view) } }
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val name = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)
            check(view.width > 0 && view.height > 0) { "$name has no size" }
            check(at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= view.rootView.width &&
                at[1] + view.height <= view.rootView.height) { "$name lies outside its window" }
            check(word(view)) { "$name shows no word" }
            view.performClick()
        }

        private fun word(view: View): Boolean = view.isShown && when (view) {
            is TextView -> view.text.isNotBlank()
            is ImageView -> view.drawable != null &&
                minOf(view.width, view.height) >= 24 * view.resources.displayMetrics.density
            is ViewGroup -> (0 until view.childCount).any { word(view.getChildAt(it)) }
            else -> false
        }

        private fun start(className: String, intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        fun printScreen(activity: Activity) {
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${activity.javaClass.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
        }

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
