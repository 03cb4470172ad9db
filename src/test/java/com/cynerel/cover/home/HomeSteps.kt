/*
 * Shared steps for Home tests: open Home online and wait for its rows, read the loaded categories,
 * reach a named row and tap one of its items, and capture the next screen Home starts. Each step
 * waits with AppStart.waitFor, because binding and loading happen asynchronously.
 */
package com.cynerel.cover.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cynerel.cover.AppStart
import com.cynerel.cover.AppStart.Companion.tap
import com.cynerel.cover.AppStart.Companion.waitFor
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.R
import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.ui.home.HomeActivity
import com.cynerel.cover.ui.home.adapter.categoryadapter.HomeCatAdapter
import mediahost.MediaHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts Home online, with the media host stand-in, once its category rows have loaded. */
fun openHome(): HomeActivity {
    // The network and media host must be up before the activity is built, so the first feed load
    // can succeed.
    AppStart.connectNetwork(ApplicationProvider.getApplicationContext<CoverApplication>())
    MediaHost.start()
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    waitFor { categories(home).isNotEmpty() }
    return home
}

/**
 * single() throws if the ConcatAdapter holds no HomeCatAdapter or more than one.
 */
fun categories(home: HomeActivity): List<FeedCategory> =
    (home.binding.contentRecyclerView.adapter as ConcatAdapter).adapters
        .filterIsInstance<HomeCatAdapter>().single().currentList

fun rowView(home: HomeActivity, category: String): View {
    // The category must exist; its list index is used as the adapter position.
    val row = categories(home).indexOfFirst { it.name == category }
    // RecyclerView binds holders only near the visible area, so the row is scrolled to first and
    // then awaited.
    home.binding.contentRecyclerView.scrollToPosition(row)
    waitFor { home.binding.contentRecyclerView.findViewHolderForAdapterPosition(row) != null }
    return home.binding.contentRecyclerView.findViewHolderForAdapterPosition(row)!!.itemView
}

/** Taps item [item] of the Home row named [category]. */
fun tapItem(home: HomeActivity, category: String, item: Int) {
    // A row's items live in its own nested RecyclerView, which binds separately from the outer
    // list.
    val items = rowView(home, category).findViewById<RecyclerView>(R.id.rv_sub_cat)
    waitFor { items.findViewHolderForAdapterPosition(item) != null }
    tap(items.findViewHolderForAdapterPosition(item)!!.itemView)
}

/** The next screen of this app that [from] starts. */
fun nextStarted(from: Activity): Intent {
    var intent: Intent? = null
    waitFor {
        // Each poll takes one recorded start. Starts with no component, such as external links,
        // are dropped, so the result is the first explicit screen started.
        intent = shadowOf(from).nextStartedActivity?.takeIf { it.component != null } ?: intent
        intent != null
    }
    return intent!!
}
