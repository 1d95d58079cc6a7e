package com.elvalia.stickerlibdata.data

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

/**
 * A tab of the sticker keyboard (from the assets, the server or the database): its collections
 * in order.
 */
interface StickerCategory {
    val categoryId: Int
    val categoryIndex: Int
    val collectionMetadataList: List<CollectionMetadata>
}
