/*
 * Serves the font market through two streams. One downloads a single font, reusing a cached
 * typeface when one exists. The other joins the font data with the saved font ids and maps them
 * into market items. A download writes to the shared typeface cache and stores the font id in the
 * same preferences the market fetch reads. Both streams start per subscriber through
 * Observable.create.
 */
package com.elvalia.fontslib.repository

import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.loader.typeface.FontTypeFaceCache
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.fontslib.preferences.FontMarketPreferences
import fontfile.FontFileDownloader
import app.font.download.FontDownloader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import resource.DataResource

internal class FontMarketRepository(
        private val fontTypefaceCache: FontTypeFaceCache,
        private val fontDownloaderFactory: FontDownloader,
        private val fontMarketPreferences: FontMarketPreferences,
        private val fontDataLoader: FontFileDownloader
) {
    companion object {
        /**
         * Checks if [FontItem] typeface is already cached. If it is not cached, downloads
         * it. Sends downloading status to subscriber by using [FontDownloadResponse].
         *
         * Caches downloaded typefaces and saves the ids of downloaded [FontItem]s.
         */
        private fun subscribeDownloadFont(repository: FontMarketRepository, fontItem: FontItem, emitter: ObservableEmitter<FontDownloadResponse>) {
            // A hit needs both contains and a non-null get, so an entry stored as null counts as a
            // miss and leads to a fresh download. The hit path also saves the id, so preferences
            // record the font whether it came from the cache or from a download.
            if (repository.fontTypefaceCache.contains(fontItem.fontId)
                    && repository.fontTypefaceCache.get(fontItem.fontId) != null
            ) {
                repository.fontMarketPreferences.saveFontId(fontItem.fontId).subscribe()

                // get is called a second time here; the !! relies on the non-null check just
                // above.
                val cachedTypeface = repository.fontTypefaceCache.get(fontItem.fontId)!!
                emitter.onNext(FontDownloadResponse.Success(fontItem = fontItem).apply {
                    typeface = cachedTypeface
                })
                emitter.onComplete()

            } else {
                // Loading responses pass straight through as progress updates. Success and Error
                // each emit once and then complete the stream.
                repository.fontDownloaderFactory.download(fontItem).subscribe { response ->
                    when (response) {
                        is FontDownloadResponse.Loading -> {
                            emitter.onNext(response)
                        }

                        is FontDownloadResponse.Success -> {
                            // The cache write and the id save are started before Success reaches
                            // the subscriber. The save is a fire-and-forget subscribe, so its
                            // completion is not awaited.
                            repository.fontTypefaceCache.put(response.fontItem.fontId, response.typeface)
                            repository.fontMarketPreferences.saveFontId(response.fontItem.fontId).subscribe()
                            emitter.onNext(response)
                            emitter.onComplete()
                        }

                        is FontDownloadResponse.Error -> {
                            emitter.onNext(response)
                            emitter.onComplete()
                        }
                    }
                }
            }
        }

        /**
         * Starts with an empty loading list. After that, it emits one MarketFontsMapper result
         * each time the font data or the saved ids emit, once both have produced a value.
         * Disposing the outer stream disposes this subscription through setDisposable.
         */
        private fun subscribeFetchMarket(repository: FontMarketRepository, emitter: ObservableEmitter<DataResource<List<MarketItem>>>) {
            /*  fetch font data  */
            emitter.onNext(DataResource.loading(mutableListOf()))

            val fontsDataSource = repository.fontDataLoader.fetchAll()
            val fontsDataSourceWithPreferencesData = Observable.combineLatest(fontsDataSource, repository.fontMarketPreferences.fetchSavedFontIds().toObservable(), MarketFontsMapper()).subscribeOn(Schedulers.computation())
            emitter.setDisposable(fontsDataSourceWithPreferencesData.subscribe { emitter.onNext(it) })

        }
    }

    /** Creates font download stream.
     *
     * @see subscribeDownloadFont
     */
    fun downloadFont(fontItem: FontItem): Observable<FontDownloadResponse> {
        return Observable.create { subscribeDownloadFont(this, fontItem, it) }
    }

    fun fetchMarket(): Observable<DataResource<List<MarketItem>>> {
        return Observable.create {
            subscribeFetchMarket(this, it)
        }
    }


}
