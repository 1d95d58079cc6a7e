package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.IdentityHashMap

class StickerCategoryCombiner :
    BiFunction<List<AssetStickerCategory>, List<StickerCategoryEntity>, List<StickerCategory>> {
    // Number of asset-only collections per asset category instance, before local collections were added
    private var assetCollectionCounts = IdentityHashMap<AssetStickerCategory, Int>()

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

    override fun apply(
        assetStickerCategoryList: List<AssetStickerCategory>,
        localStickerCategoryList: List<StickerCategoryEntity>
    ): List<StickerCategory> {
        val stickerCategoryList = mutableListOf<StickerCategory>()
        val mergedCategoryIdList = mutableListOf<Int>()

        // Drop local collections added to these asset category instances by an earlier emission
        val currentAssetCollectionCounts = IdentityHashMap<AssetStickerCategory, Int>()
        for (assetStickerCategory in assetStickerCategoryList) {
            val collections = assetStickerCategory.collectionMetadataList
            val assetCount = assetCollectionCounts[assetStickerCategory] ?: collections.size
            collections.subList(assetCount, collections.size).clear()
            currentAssetCollectionCounts[assetStickerCategory] = assetCount
        }
        assetCollectionCounts = currentAssetCollectionCounts

        // Local categories that also exist as assets are merged into the asset category
        for (localStickerCategory in localStickerCategoryList) {
            for (assetStickerCategory in assetStickerCategoryList) {
                if (assetStickerCategory.categoryId == localStickerCategory.categoryId) {
                    mergedCategoryIdList += localStickerCategory.categoryId
                    assetStickerCategory.collectionMetadataList.addAll(localStickerCategory.collectionMetadataList)
                    assetStickerCategory.categoryIndex = localStickerCategory.categoryIndex
                }
            }
        }

        stickerCategoryList += assetStickerCategoryList
        for (localStickerCategory in localStickerCategoryList) {
            if (!mergedCategoryIdList.contains(localStickerCategory.categoryId)) {
                stickerCategoryList += localStickerCategory
            }
        }

        return stickerCategoryList.sortedWith { category1, category2 ->
            category1.categoryIndex - category2.categoryIndex
        }
    }

}
