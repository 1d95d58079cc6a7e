/*
 * Merges the sticker categories bundled as assets with those stored locally into one list sorted
 * by categoryIndex. The companion function feeds both sources to Observable.combineLatest with a
 * new combiner. Once both sources have emitted, apply runs with the latest list from each, and it
 * runs again on every later emission of either source.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class StickerCategoryCombiner :
    BiFunction<List<AssetStickerCategory>, List<StickerCategoryEntity>, List<StickerCategory>> {
    companion object {
        fun combineCategoryObservables(
            assetCategoryObservable: Observable<List<AssetStickerCategory>>,
            localCategoryObservable: Observable<List<StickerCategoryEntity>>
        ): Observable<List<StickerCategory>> {
            return Observable.combineLatest(
                assetCategoryObservable,
                localCategoryObservable,
                StickerCategoryCombiner()
            )
        }
    }

    /**
     * Example: the assets are id 1 (index 0) and id 2 (index 5), and the locals are id 2 (index 1)
     * and id 3 (index 3). Asset 2 gains local 2's collections and takes index 1. Local 3 is
     * appended because no asset matched it. The sorted result is 1, 2, 3.
     */
    override fun apply(
        assetStickerCategoryList: List<AssetStickerCategory>,
        localStickerCategoryList: List<StickerCategoryEntity>
    ): List<StickerCategory> {
        val stickerCategoryList = mutableListOf<StickerCategory>()
        val mergedCategoryIdList = mutableListOf<Int>()

        // Local collections are merged into copies, so a later emission with the same asset list
        // does not add them again
        val assetCategories = assetStickerCategoryList.map {
            it.copy(collectionMetadataList = ArrayList(it.collectionMetadataList))
        }

        // Local categories that also exist as assets are merged into the asset category
        for (localStickerCategory in localStickerCategoryList) {
            for (assetStickerCategory in assetCategories) {
                if (assetStickerCategory.categoryId == localStickerCategory.categoryId) {
                    // Records the ids that matched an asset so the second pass skips those locals.
                    // Every asset with the same id is merged, not just the first one found.
                    mergedCategoryIdList += localStickerCategory.categoryId
                    assetStickerCategory.collectionMetadataList.addAll(localStickerCategory.collectionMetadataList)
                    assetStickerCategory.categoryIndex = localStickerCategory.categoryIndex
                }
            }
        }

        // Assets come first and unmatched locals follow, so categories with equal indexes keep
        // that order after the stable sort below.
        stickerCategoryList += assetCategories
        for (localStickerCategory in localStickerCategoryList) {
            if (!mergedCategoryIdList.contains(localStickerCategory.categoryId)) {
                stickerCategoryList += localStickerCategory
            }
        }

        // Sorts ascending by categoryIndex, so a merged asset category takes the position of its
        // local counterpart.
        return stickerCategoryList.sortedWith { category1, category2 ->
            category1.categoryIndex - category2.categoryIndex
        }
    }

}
