/*
 * Feeds a ViewPager one image page per entry of images. instantiateItem inflates a page, adds it
 * to the container and returns its root view as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes that same view.
 */
package com.cynerel.cover.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.cynerel.cover.databinding.LayoutUseCoverBinding

/**
 * One page per drawable id, in the given order. Each page is a layout_use_cover showing the image.
 */
class UseCoverAdapter(var context: Context, var images: Array<Int>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutUseCoverBinding.inflate(LayoutInflater.from(context), container, false)
        binding.ivUsecover.setImageResource(images[position])
        // Inflate was called with attachToParent false, so the page is added here by hand and
        // stays until destroyItem removes it.
        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
