/*
 * Models a sticker category keyed by categoryId, holding an icon resource, name and display
 * strings, a span count defaulting to 7, and the collection metadata it exposes through
 * StickerCategory.
 */
package com.elvalia.stickerlibdata.data.asset.model

import com.elvalia.stickerlibdata.data.AppType
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

/**
 * Only categoryIndex can be reassigned. Each instance gets its own new empty
 * collectionMetadataList, because Kotlin evaluates default arguments on every constructor call.
 */
data class AssetStickerCategory(
    override val categoryId: Int,
    override var categoryIndex: Int = 0,
    val iconRes: Int,
    val categoryName: String = "",
    val displayType: String = "",
    val spanCount: Int = 7,
    val availableAppTypes: List<String> = listOf(AppType.PHOTO.typeName, AppType.VIDEO.typeName),
    override val collectionMetadataList: ArrayList<CollectionMetadata> = ArrayList()
) : StickerCategory
