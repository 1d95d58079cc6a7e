/*
 * Feeds a ViewPager pages that already exist in its layout. instantiateItem finds the 2D or 3D
 * mirror list view inside the container instead of inflating one. It returns that view as the page
 * key, which isViewFromObject then compares to the view. Tab titles are the given strings,
 * upper-cased.
 */
package com.elvalia.imagemirrorlib.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import res.R

/**
 * Tabs adapter for the mirror list.
 */
class MirrorTabsAdapter(private val tabs: Array<String>) : PagerAdapter() {

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Upper-cases using the default locale.
        return tabs[position].toUpperCase()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Only positions 0 and 1 map to a view; any other position throws.
        val viewId = when(position) {
            0 -> R.id.mirrorListView2D
            1 -> R.id.mirrorListView3D
            else -> throw IllegalArgumentException("$position is not implemented")
        }

        // Nothing is added to the container, because the view is already part of it.
        return container.findViewById<View>(viewId)!!

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    companion object
}
