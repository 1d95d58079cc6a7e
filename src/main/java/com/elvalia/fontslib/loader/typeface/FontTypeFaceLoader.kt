package com.elvalia.fontslib.loader.typeface

import app.font.download.FontDownloader
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Gives a font's typeface: from the cache when it was loaded before, else through the downloader;
 * the answer is the final Success or Error, and a loaded typeface is cached and set on the item.
 */
class FontTypeFaceLoader(
    private val fontTypeFaceCache: FontTypeFaceCache,
    private val fontDownloader: FontDownloader
) {

    fun load(fontItem: FontItem): Single<FontDownloadResponse> {
        val cachedTypeface = fontTypeFaceCache.get(fontItem.fontId)
        // A cached null counts as a miss, so the font is fetched again.
        if (cachedTypeface != null) {
            fontItem.typeFace = cachedTypeface
            return Single.just(FontDownloadResponse.Success(fontItem).apply { typeface = cachedTypeface })
        }
        // Fetched only on subscription; Loading is skipped, and a stream that ends without a
        // result, or fails, yields an Error with code -1.
        return Observable.defer { fontDownloader.download(fontItem) }
            .filter { it !is FontDownloadResponse.Loading }
            .first(FontDownloadResponse.Error(fontItem, FontDownloadError(-1, "No font loaded ${fontItem.fontId}")))
            .onErrorReturn { FontDownloadResponse.Error(fontItem, FontDownloadError(-1, it.message ?: "")) }
            .doOnSuccess { response ->
                if (response is FontDownloadResponse.Success) {
                    // A Success with a null typeface caches null, which load ignores next time.
                    fontTypeFaceCache.put(fontItem.fontId, response.typeface)
                    fontItem.typeFace = response.typeface
                }
            }
    }
}
