/*
 * Holds a category's name, icon URL, display type, span count and group lists. Its id, index and
 * mutable collection metadata list satisfy the StickerCategory interface.
 */
package com.elvalia.stickerlibdata.data.db.category

import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

data class StickerCategoryEntity(
    override val categoryId: Int,

    override val collectionMetadataList: MutableList<CollectionMetadata>,

    val categoryName: String,

    val iconUrl: String,

    override val categoryIndex: Int,

    val displayType: String,

    val spanCount: Int,

    val ABGroup: List<String> = arrayListOf(),

    val availableAppTypes: List<String>

) : StickerCategory
