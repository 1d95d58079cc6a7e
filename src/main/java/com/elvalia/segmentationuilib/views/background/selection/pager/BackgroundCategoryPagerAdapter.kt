/*
 * Keeps a list of categories and makes one BackgroundPagerItemFragment per category, with the
 * category id as the page's argument and its name as the tab title. setCategoryItems replaces the
 * list and tells the pager to refresh. Only the visible page is resumed.
 */
package com.elvalia.segmentationuilib.views.background.selection.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elvalia.segmentationuilib.views.background.selection.pager.model.BackgroundCategoryPagerItemViewState

/**
 * One page per background category, titled with the category's name.
 */
class BackgroundCategoryPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The caller's items are copied in, so later changes to that list reach the pager only through
     * another setCategoryItems call.
     */
    private val categoryItems = arrayListOf<BackgroundCategoryPagerItemViewState>()

    fun setCategoryItems(items: List<BackgroundCategoryPagerItemViewState>) {
        categoryItems.clear()
        categoryItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Each call makes a new fragment. The category id goes through its arguments, so a page
     * restored by the pager still knows its category.
     */
    override fun getItem(position: Int): Fragment =
        BackgroundPagerItemFragment.newInstance(categoryItems[position].categoryId)

    override fun getCount(): Int = categoryItems.size

    override fun getPageTitle(position: Int): CharSequence = categoryItems[position].categoryName
}
