/*
 * Wraps one category result with its badge ids and derives tab items and per-tab collection ids
 * from it. Only a SUCCESS result yields tabs; loading and error results yield empty lists.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import com.elvalia.segmentationuilib.Status
import com.elvalia.stickerlibdata.data.StickerCategory
import sticker.keyboard.StickerKeyboardCategoryTabItem
import app.data.result.Resource

data class StickerKeyboardViewState(
    val remoteStickerCategoryResource: Resource<List<StickerCategory>>,
    var newBadgeCategories: List<String>
) {
    fun getCategoryTabs() = when (remoteStickerCategoryResource.status) {

        Status.SUCCESS -> {
            // Badge flags come from matching the category id as text against newBadgeCategories,
            // which is the same form the view model stores.
            remoteStickerCategoryResource.data!!.map { category ->
                val isCategoryNew = newBadgeCategories.contains(category.categoryId.toString())
                StickerKeyboardCategoryTabItem(category, isCategoryNew)
            }
        }

        Status.ERROR -> listOf()

        Status.LOADING -> listOf()
    }

    /**
     * Returns true when the data is missing, as well as when it is an empty list.
     */
    fun isCategoryListEmpty() = remoteStickerCategoryResource.data?.isNullOrEmpty() ?: true

    fun getCollectionIdsAt(index: Int): ArrayList<Int> {
        val categoryTab = getCategoryTabs()[index]
        return when (remoteStickerCategoryResource.status) {

            Status.SUCCESS -> {
                // The ids are copied into a fresh list in the category's collection order.
                val collectionMetaData = categoryTab.stickerCategory.collectionMetadataList
                arrayListOf<Int>().apply {
                    collectionMetaData.forEach {
                        add(it.collectionId)
                    }
                }
            }

            Status.ERROR -> arrayListOf()

            Status.LOADING -> arrayListOf()
        }
    }
}
