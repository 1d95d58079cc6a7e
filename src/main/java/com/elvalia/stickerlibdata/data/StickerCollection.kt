package com.elvalia.stickerlibdata.data

/**
 * A collection of stickers; the empty collection has the id -1.
 */
interface StickerCollection {
    val collectionId: Int
    val isPremium: Boolean

    /**
     * Emptiness depends only on the id.
     */
    fun isEmpty(): Boolean = collectionId == -1
}
