package com.elvalia.fontslib.downloader

import android.graphics.Typeface
import com.elvalia.fontslib.model.FontItem

/**
 * The states of one font's download: Loading while it is fetched, then Success with the typeface or
 * Error with what failed.
 */
sealed class FontDownloadResponse(open val fontItem: FontItem) {

    data class Loading(override val fontItem: FontItem) : FontDownloadResponse(fontItem)

    data class Success(override val fontItem: FontItem) : FontDownloadResponse(fontItem) {
        /**
         * Outside the constructor, so equals, hashCode and copy ignore it; null until set.
         */
        var typeface: Typeface? = null
    }

    data class Error(override val fontItem: FontItem, val error: FontDownloadError) : FontDownloadResponse(fontItem)
}
