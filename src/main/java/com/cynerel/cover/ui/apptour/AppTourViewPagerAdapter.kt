/*
 * Builds app tour pages for a ViewPager from layout ids. Each page is inflated, gets its continue
 * listener and is added to the container. Its root view is the page key that isViewFromObject
 * compares by identity and destroyItem removes.
 */
package com.cynerel.cover.ui.apptour

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.cynerel.cover.R

/**
 * One page per layout, in the given order. Each layout holds a bt_continue view, whose tap reports
 * that page's position to the callback.
 */
class AppTourViewPagerAdapter(
    private val context: Context,
    private val layouts: Array<Int>,
    private val callback: Callback
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(layouts[position], container, false)
        // The view is not null-checked, so a layout without bt_continue throws when its page is
        // built.
        view.findViewById<View>(R.id.bt_continue).setOnClickListener {
            // The position is captured per page, so each tap reports the page it was built for.
            callback.clickContinue(position)
        }
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return layouts.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    interface Callback {
        fun clickContinue(position: Int)
    }
}
