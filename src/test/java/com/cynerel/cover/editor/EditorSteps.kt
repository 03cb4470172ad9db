/*
 * Shared steps for the editor tests: openBlankEditor builds a resumed EditorActivity on a
 * connected network, and click, clickItem and touch send input and then call idle, so the looper
 * work that follows each input runs before the caller checks it.
 */
package com.cynerel.cover.editor

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cynerel.cover.AppStart
import com.cynerel.cover.AppStart.Companion.tap
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.ui.editor.EditorActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The blank rounded-cover editor, as Home's custom cover opens it, online. */
fun openBlankEditor(): EditorActivity {
    val context = ApplicationProvider.getApplicationContext<CoverApplication>()
    AppStart.connectNetwork(context)
    // The main options load a sound, which Robolectric's player only knows when told it's media.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    // An empty bgimg and isrounded set to true open the blank rounded cover.
    val intent = Intent(context, EditorActivity::class.java).putExtra("bgimg", "").putExtra("isrounded", true)
    // setup() takes the activity through create, start, resume and visible.
    return Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
}

fun click(fragment: Fragment, id: Int) {
    tap(fragment.requireView().findViewById<View>(id))
    idle()
}

fun clickItem(list: RecyclerView, position: Int, id: Int) {
    list.scrollToPosition(position)
    // The holder exists only after the scroll has been laid out, hence the wait before the tap.
    AppStart.waitFor { list.findViewHolderForAdapterPosition(position) != null }
    tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id))
    idle()
}

/** A finger down and up at ([x], [y]) of the editor's window. */
fun touch(activity: EditorActivity, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    val root = activity.window.decorView
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    // Down and up at the same point, 50 ms apart, read as a tap.
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    idle()
}

fun idle() {
    // Advances the fake clock 100 ms and runs what falls due, including delayed posts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
