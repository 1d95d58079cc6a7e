/*
 * Converts remote sticker category models into database entities, singly or as a list that maps
 * each element in order.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory

object RemoteCategoryMapper {
    fun toEntity(stickerCategory: RemoteStickerCategory): StickerCategoryEntity {
        // Collection metadata is copied into a new mutable list, and a null ABGroup or
        // availableAppTypes becomes an empty mutable list rather than null.
        return StickerCategoryEntity(
            categoryId = stickerCategory.categoryId,
            collectionMetadataList = stickerCategory.collectionMetadataList.toMutableList(),
            categoryName = stickerCategory.categoryName,
            iconUrl = stickerCategory.iconUrl,
            categoryIndex = stickerCategory.categoryIndex,
            displayType = stickerCategory.displayType,
            spanCount = stickerCategory.spanCount,
            ABGroup = stickerCategory.ABGroup ?: mutableListOf(),
            availableAppTypes = stickerCategory.availableAppTypes ?: mutableListOf()
        )
    }

    fun toEntityList(stickerCategoryList: List<RemoteStickerCategory>):
            List<StickerCategoryEntity> {
        // An empty input gives an empty list.
        return stickerCategoryList.map { RemoteCategoryMapper.toEntity(it) }
    }
}
