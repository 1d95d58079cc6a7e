/*
 * Supplies one sticker collection fragment per keyboard category tab to a view pager. The tab list
 * is held in memory and replaced as a whole by updateCategories, which then notifies the pager.
 * Because getItemPosition reports every page as gone, all pages are rebuilt through getItem after
 * each update. getItem turns each tab's category into collection arguments, so page order follows
 * the order of the supplied tab list.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import sticker.keyboard.StickerKeyboardCategoryTabItem
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionFragment
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments

/**
 * Only the page in view moves to the resumed state; the other pages stay at most started.
 */
class StickerCategoryPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val categoryTabs = ArrayList<StickerKeyboardCategoryTabItem>()

    override fun getCount(): Int {
        return categoryTabs.size
    }

    override fun getItemPosition(obj: Any): Int {
        // Position "none": every page is rebuilt when the data changes
        return -2
    }

    override fun getItem(position: Int): Fragment {
        val category = categoryTabs[position].stickerCategory
        // Both known category types yield the same four arguments, with the id as text. Any other
        // category type throws, so every tab must carry one of these two types.
        val collectionFragmentArguments = when (category) {
            is StickerCategoryEntity -> {
                CollectionFragmentArguments(
                    category.categoryId.toString(),
                    category.collectionMetadataList,
                    category.displayType,
                    category.spanCount
                )
            }

            is AssetStickerCategory -> {
                CollectionFragmentArguments(
                    category.categoryId.toString(),
                    category.collectionMetadataList,
                    category.displayType,
                    category.spanCount
                )
            }

            else -> throw IllegalStateException("No category type matched")
        }

        return StickerCollectionFragment.newInstance(collectionFragmentArguments)
    }

    fun updateCategories(keyboardCategoryTabList: List<StickerKeyboardCategoryTabItem>) {
        categoryTabs.clear()
        categoryTabs.addAll(keyboardCategoryTabList)
        notifyDataSetChanged()
    }
}
