package com.elvalia.imagefilterlib.data

import java.io.Serializable

/**
 * The photo the filter editor opens when it is started as its own Activity: a file path and the
 * largest side the photo is read at (0 or less reads it at full size).
 */
data class FilterFragmentInputParameters(
    val filePath: String?,
    val maxSize: Int
) : Serializable {
    companion object {
        /**
         * Passes both arguments on unchanged; a null path stays null.
         */
        fun create(filePath: String?, maxSize: Int) = FilterFragmentInputParameters(filePath, maxSize)
    }
}
