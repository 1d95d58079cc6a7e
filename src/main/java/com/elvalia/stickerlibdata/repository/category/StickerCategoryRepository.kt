/*
 * Exposes sticker categories as a stream of Resource states: a loading state first, then a success
 * state for each combined asset and local list. If the handler allows it, a background refresh
 * fetches remote categories, filters them by app type and country, maps them to entities and saves
 * them into the local source. It records the service update time only after the save completes.
 */
package com.elvalia.stickerlibdata.repository.category

import android.content.Context
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.category.AssetCategoryDataSource
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory
import gm.GalleryFolderItemAllProvider
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import im.CountryChecker
import jm.AppTypeChecker
import app.data.result.Resource

class StickerCategoryRepository(
    private val context: Context,
    private val assetCategoryDataSource: AssetCategoryDataSource,
    private val remoteCategoryDataSource: RemoteCategoryDataSource,
    private val localCategoryDataSource: LocalCategoryDataSource,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences
) {

    /**
     * Nothing runs until subscription. Each subscriber triggers its own loading emission, its own
     * optional remote refresh and its own combined stream.
     */
    fun getStickerCategories(
        repositoryHandler: GalleryFolderItemAllProvider
    ): Observable<Resource<List<StickerCategory>>> {
        return Observable.create { observableEmitter ->
            emitStickerCategories(repositoryHandler, observableEmitter)
        }
    }

    private fun filterByAppType(list: List<RemoteStickerCategory>): List<RemoteStickerCategory> {
        return list.filter { remoteStickerCategory ->
            AppTypeChecker.instance.isAllowed(remoteStickerCategory.availableAppTypes)
        }
    }

    /**
     * Keeps a category when it has no collection metadata, or when at least one of its collections
     * has no exclusive country codes or lists the current code. Example: with current code C, a
     * category whose only collection is exclusive to A and B is dropped. Adding a collection with
     * no exclusive codes keeps it.
     */
    private fun filterByCountry(list: List<RemoteStickerCategory>): List<RemoteStickerCategory> {
        val countryCode = CountryChecker.instance.currentCountryCode(context)
        return list.filter { remoteStickerCategory ->
            val exclusiveCountryCodesAvailable =
                remoteStickerCategory.collectionMetadataList.isNullOrEmpty() ||
                        remoteStickerCategory.collectionMetadataList.any { remoteStickerCollectionMetadata ->
                            remoteStickerCollectionMetadata.exclusiveCountryCodes.isNullOrEmpty() ||
                                    remoteStickerCollectionMetadata.exclusiveCountryCodes?.any { it == countryCode } == true
                        }
            exclusiveCountryCodesAvailable
        }
    }

    private fun emitStickerCategories(
        repositoryHandler: GalleryFolderItemAllProvider,
        observableEmitter: ObservableEmitter<Resource<List<StickerCategory>>>
    ) {

        // Emitted synchronously before any source is touched, so subscribers always see loading
        // first.
        observableEmitter.onNext(Resource.loading(null))

        // The refresh runs on the io scheduler and never emits to this subscriber directly. A
        // failure is swallowed, so the combined local stream below still produces results.
        if (repositoryHandler.shouldLoadRemote(null)) {
            remoteCategoryDataSource.fetchStickerCategories()
                .map { filterByAppType(it) }
                .map { filterByCountry(it) }
                .map { RemoteCategoryMapper.toEntityList(it) }
                .flatMapCompletable { localCategoryDataSource.saveStickerCategories(it) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { updateServiceTime() },
                    { /* remote fetch failures are ignored; local data is still emitted */ }
                )
        }

        val assetCategoryObservable = assetCategoryDataSource.getAssetCategories()
        val localCategoryObservable =
            localCategoryDataSource.getStickerCategories().toObservable()

        // combineLatest waits for both sources, so no success state is emitted until the asset
        // list and the local list have each produced a value.
        val combinedDisposable = StickerCategoryCombiner
            .combineCategoryObservables(assetCategoryObservable, localCategoryObservable)
            .subscribe { combinedList ->
                observableEmitter.onNext(Resource.success(combinedList))
            }
        // Ties the combined subscription to this emitter, so disposing the returned Observable
        // also disposes it.
        observableEmitter.setDisposable(combinedDisposable)
    }

    /**
     * Called only from the remote refresh's completion handler, so it runs only after a successful
     * save.
     */
    private fun updateServiceTime() {
        stickerKeyboardPreferences.setServiceUpdateTime(System.currentTimeMillis())
    }
}
