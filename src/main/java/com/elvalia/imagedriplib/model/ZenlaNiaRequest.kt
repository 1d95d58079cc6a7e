package com.elvalia.imagedriplib.model

/**
 * The photo ZenlaNiaActivity hands the drip screen: its file path and the largest side it is
 * decoded to (-1 or 0: no limit).
 */
data class ZenlaNiaRequest(
    val imagePath: String?,
    val maxSize: Int
) {
    companion object {
        /**
         * The same as the constructor. A null path later decodes to no bitmap.
         */
        fun create(imagePath: String?, maxSize: Int) = ZenlaNiaRequest(imagePath, maxSize)
    }
}
