package com.elvalia.stickerlibdata.data.db.market

import android.os.Parcelable
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import kotlinx.parcelize.Parcelize

/**
 * A sticker pack of the market as the content server lists it: the pack's collections go into the
 * category the pack names once it is downloaded. isDownloaded comes from the database's table of
 * downloaded packs.
 */
@Parcelize
data class StickerMarketEntity(
    val marketGroupId: String,
    val marketGroupName: String,
    val marketGroupPreviewImage: String,
    val availableType: AvailableType,
    val categoryId: Int,
    val categoryName: String,
    val categoryIconUrl: String,
    val categoryIndex: Int,
    val displayType: String,
    val spanCount: Int,
    val collectionMetadataList: List<CollectionMetadata>,
    var isDownloaded: Boolean = false
) : Parcelable
