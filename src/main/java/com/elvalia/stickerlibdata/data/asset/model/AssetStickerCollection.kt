/*
 * Models a sticker collection as an id, a list of AssetSticker entries, allowed app type names
 * (PHOTO and VIDEO by default), a name resource and a premium flag, plus a factory for an empty
 * instance.
 */
package com.elvalia.stickerlibdata.data.asset.model

import com.elvalia.stickerlibdata.data.AppType
import com.elvalia.stickerlibdata.data.StickerCollection

data class AssetStickerCollection(
    override val collectionId: Int,
    val stickerList: ArrayList<AssetSticker>,
    val availableAppTypes: List<String> = listOf(AppType.PHOTO.typeName, AppType.VIDEO.typeName),
    val collectionNameRes: Int = -1,
    override val isPremium: Boolean = false
) : StickerCollection {
    companion object {
        /**
         * Builds a non-premium collection with collectionId -1, no stickers and collectionNameRes
         * -1.
         */
        fun empty(): AssetStickerCollection {
            return AssetStickerCollection(
                collectionId = -1,
                stickerList = arrayListOf(),
                collectionNameRes = -1
            )
        }
    }
}
