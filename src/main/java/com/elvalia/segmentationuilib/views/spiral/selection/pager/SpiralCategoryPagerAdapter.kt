/*
 * Feeds a view pager with one page per category view state. setCategoryItems replaces the whole
 * list and notifies the pager. After that, getCount, getItem and getPageTitle all read the same
 * list by position, so each page's fragment and its tab title come from the same entry. Only the
 * current fragment is resumed.
 */
package com.elvalia.segmentationuilib.views.spiral.selection.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elvalia.segmentationuilib.views.spiral.selection.pager.model.SpiralCategoryPagerItemViewState

/**
 * One page per shape category, titled with the category's name.
 */
class SpiralCategoryPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val categoryItems = arrayListOf<SpiralCategoryPagerItemViewState>()

    fun setCategoryItems(items: List<SpiralCategoryPagerItemViewState>) {
        categoryItems.clear()
        categoryItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment =
        SpiralPagerItemFragment.newInstance(categoryItems[position].categoryId)

    override fun getCount(): Int = categoryItems.size

    override fun getPageTitle(position: Int): CharSequence = categoryItems[position].categoryName
}
