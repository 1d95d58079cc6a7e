/*
 * Builds reactive streams of fonts for callers. The list stream joins the font data with the saved
 * font ids, loads a typeface for every font, and folds the per-font results into one DataResource
 * status. The detail stream finds one font by id and loads only that font's typeface. Both public
 * methods wrap companion functions in Observable.create, so no work starts until a subscriber
 * arrives, and each subscriber gets its own pipeline. The three constructor dependencies are the
 * only state the two streams share.
 */
package com.elvalia.fontslib.repository

import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.loader.typeface.FontTypeFaceLoader
import com.elvalia.fontslib.model.FontDetailRequest
import com.elvalia.fontslib.model.FontDetailResponse
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.preferences.FontMarketPreferences
import fontfile.FontFileDownloader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import resource.DataResource

/**
 * The companion functions reach the data loader, the typeface loader and the preferences through
 * the repository argument passed in by each public method.
 */
internal class FontListRepository(
        private val fontsDataLoader: FontFileDownloader,
        private val fontTypeFaceLoader: FontTypeFaceLoader,
        private val fontMarketPreferences: FontMarketPreferences
) {
    companion object {
        /**
         * Fetches Fonts data and Fonts typefaces.
         *
         * Combines fonts data with the saved font ids, then loads every font's typeface and
         * sends the fonts with their typefaces to subscriber as [DataResource].
         *
         * Emits loading while any typeface is still loading, error if any typeface could not
         * be loaded and success otherwise.
         */
        private fun subscribeFonts(repository: FontListRepository, emitter: ObservableEmitter<DataResource<List<FontItem>>>) {
            /* load fonts data  */
            emitter.onNext(DataResource.loading(mutableListOf()))

            // combineLatest waits until both the font data and the saved ids have emitted, then
            // re-emits each time either source emits again; FilterFontsFunction turns each pair
            // into one resource. concatMapSingle handles these resources one at a time, so a new
            // emission waits until the typeface batch for the previous one has finished.
            emitter.setDisposable(Observable.combineLatest(
                    repository.fontsDataLoader.fetchAll(),
                    repository.fontMarketPreferences.fetchSavedFontIds().toObservable(),
                    FilterFontsFunction()
            )
                    .concatMapSingle { fontResponseResource ->
                        Observable.fromIterable(fontResponseResource.data?.fonts)
                                .flatMapSingle { repository.fontTypeFaceLoader.load(it) }
                                .toList()
                                .map<DataResource<List<FontItem>>> { typeFacesResponseList ->
                                    val fontResponseList = mutableListOf<FontItem>()
                                    // Fonts are collected in the order toList received them.
                                    // flatMapSingle merges typeface results as they complete, so
                                    // this order can differ from the order of the source font
                                    // list.
                                    typeFacesResponseList.forEach {
                                        fontResponseList.add(it.fontItem)
                                    }

                                    // Status precedence is loading, then error, then success. For
                                    // example, results [Success, Error, Loading] give loading.
                                    // Results [Success, Error] give error, carrying the first
                                    // Error's throwable. An empty font list gives success with no
                                    // fonts.
                                    val isAnyLoading = typeFacesResponseList.any { it is FontDownloadResponse.Loading }
                                    val anyError = typeFacesResponseList.any { it is FontDownloadResponse.Error }
                                    val error = typeFacesResponseList.firstOrNull { it is FontDownloadResponse.Error } as? FontDownloadResponse.Error
                                    val errorField = error?.error
                                            ?: Throwable("Can not download font")

                                    when {
                                        isAnyLoading -> {
                                            // Each branch hands out its own copy of the collected
                                            // list rather than fontResponseList itself.
                                            DataResource.loading(fontResponseList.toMutableList())
                                        }
                                        anyError -> {
                                            DataResource.error(fontResponseList.toMutableList(), errorField)
                                        }
                                        else -> {
                                            DataResource.success(fontResponseList.toMutableList())
                                        }
                                    }
                                }
                    }
                    .subscribeOn(Schedulers.computation())
                    .subscribe({ emitter.onNext(it) }, { emitter.onError(it) }))
        }

        /**
         * Emits a loading detail with no font first, then ignores font data results that are still
         * loading. An error result is forwarded with its throwable, and the !! assumes an error
         * status always carries one. A missing id becomes an error naming the id. Otherwise the
         * font's typeface is loaded, and the emitter completes after that result.
         */
        private fun subscribeFontDetail(repository: FontListRepository, fontDetailRequest: FontDetailRequest, emitter: ObservableEmitter<DataResource<FontDetailResponse>>) {
            emitter.onNext(DataResource.loading(FontDetailResponse(null)))
            repository.fontsDataLoader.fetchAll()
                    .filter { !it.isLoading }
                    .subscribeOn(Schedulers.computation())
                    .subscribe { response ->
                        if (response.status.isError) {
                            emitter.onNext(DataResource.error(FontDetailResponse(null), response.error!!))
                            emitter.onComplete()
                        } else {
                            // The font is matched on fontId. If the data or its fonts list is
                            // null, targetItem is null and the not-found error is sent.
                            val targetItem = response.data?.fonts?.firstOrNull { it.fontId == fontDetailRequest.fontId }
                            if (targetItem == null) {
                                emitter.onNext(DataResource.error(FontDetailResponse(null), Throwable("Font Id does not exist: ${fontDetailRequest.fontId}")))
                                emitter.onComplete()
                            } else {
                                // A Loading response from the typeface loader emits nothing here;
                                // only Success or Error produce the final item. On Error, the item
                                // is emitted without a typeface assigned.
                                repository.fontTypeFaceLoader.load(targetItem)
                                        .subscribe({ typeFaceResponse ->
                                            if (typeFaceResponse is FontDownloadResponse.Success) {
                                                // The typeface is written onto the FontItem instance
                                                // taken from the fetched data before that same
                                                // instance is emitted.
                                                targetItem.typeFace = typeFaceResponse.typeface
                                                emitter.onNext(DataResource.success(FontDetailResponse(fontItem = targetItem)))
                                                emitter.onComplete()
                                            } else if (typeFaceResponse is FontDownloadResponse.Error) {
                                                emitter.onNext(DataResource.success(FontDetailResponse(fontItem = targetItem)))
                                                emitter.onComplete()
                                            }
                                        }, { e ->
                                            emitter.onNext(DataResource.error(null, e))
                                            emitter.onComplete()
                                        })
                            }
                        }
                    }
        }
    }

    /**
     * Creates fonts stream.
     *
     * @see subscribeFonts
     */
    fun fetchFonts(): Observable<DataResource<List<FontItem>>> {
        // Each subscriber starts its own pipeline; the inner subscription is tied to the
        // emitter, so disposing stops it.
        return Observable.create { subscribeFonts(this, it) }
    }

    /**
     * Like fetchFonts, the work runs per subscriber and starts with a loading item that holds no
     * font.
     */
    fun fetchFontDetail(fontDetailRequest: FontDetailRequest): Observable<DataResource<FontDetailResponse>> {
        return Observable.create { subscribeFontDetail(this, fontDetailRequest, it) }
    }
}
