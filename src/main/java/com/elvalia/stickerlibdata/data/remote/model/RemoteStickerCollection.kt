/*
 * Describes a StickerCollection by its name, its RemoteSticker list, optional app types and
 * per-locale names, with isPremium defaulting to true.
 */
package com.elvalia.stickerlibdata.data.remote.model

import com.elvalia.stickerlibdata.data.StickerCollection

data class RemoteStickerCollection(override val collectionId: Int,
                                   override val isPremium: Boolean = true,
                                   val collectionName: String,
                                   val collectionStickers: List<RemoteSticker>,
                                   val availableAppTypes: List<String>?,
                                   val localeNames: List<LocaleName>) : StickerCollection {

    companion object {

        /**
         * Placeholder with id -1, isPremium false rather than the constructor default of true, and
         * an empty name and empty lists.
         */
        fun empty() = RemoteStickerCollection(-1, false, "", arrayListOf(), arrayListOf(), arrayListOf())
    }
}
