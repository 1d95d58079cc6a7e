/*
 * Turns a category's collection metadata into one flat list of keyboard rows, and starts
 * collection downloads. Each collection is first checked for reliability on the io scheduler,
 * removed if the check says false, and then observed through the repository. combineLatest joins
 * the per-collection streams. The list emits only after every collection has sent a value, and
 * again whenever any of them changes. downloadCollection runs in the background and reports
 * failures to the keyboard's error hook.
 */
package com.elvalia.stickerlibdata.domain

import android.content.Context
import app.data.result.Resource
import app.resources2.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.collection.DataReliabilityChecker
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.collection.StickerCollectionRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import net.elvalia.stickerkeyboardlib.StickerKeyboard

class StickerCollectionUsecase(
    private val context: Context,
    private val collectionRepository: StickerCollectionRepository,
    private val preferences: StickerKeyboardPreferences,
    private val reliabilityChecker: DataReliabilityChecker
) {

    /**
     * The keyboard page's rows, in the category's order: the stickers of each bundled or downloaded
     * collection, a download row for a collection whose stickers are not downloaded, nothing yet
     * for one still being fetched. A stored collection whose sticker files are gone is removed and
     * fetched anew.
     */
    fun getCollections(collectionMetadataList: List<CollectionMetadata>): Observable<List<Any>> {
        // combineLatest over no sources would complete without emitting, so an empty category
        // returns one empty list directly.
        if (collectionMetadataList.isEmpty()) return Observable.just(emptyList())
        // A failed reliability check counts as reliable, so an error there keeps the stored
        // collection instead of deleting it.
        val collections = collectionMetadataList.map { metadata ->
            reliabilityChecker.isCollectionReliable(metadata.collectionId)
                .onErrorReturnItem(true)
                .subscribeOn(Schedulers.io())
                .flatMapObservable { reliable ->
                    (if (reliable) Completable.complete() else collectionRepository.removeCollection(metadata.collectionId))
                        .andThen(collectionRepository.getCollection(metadata))
                }
        }
        // Results come in metadata order, so the rows keep the category's order. The cast assumes
        // each stream emits a Resource of a collection.
        return Observable.combineLatest(collections) { results ->
            results.flatMap { result ->
                @Suppress("UNCHECKED_CAST")
                toItems((result as Resource<StickerCollection>).data)
            }
        }
    }

    /**
     * Empty placeholders and unknown kinds add no rows. A stored collection whose stickers are not
     * downloaded becomes a single download row.
     */
    private fun toItems(collection: StickerCollection?): List<Any> = when {
        collection == null || collection.isEmpty() -> emptyList()
        collection is AssetStickerCollection -> collection.stickerList
        collection is StickerCollectionEntity && collection.isStickersDownloaded() -> collection.collectionStickers
        collection is StickerCollectionEntity -> listOf(CollectionNotDownloadedItem(collection))
        else -> emptyList()
    }

    fun downloadCollection(collection: CollectionNotDownloadedItem) {
        collectionRepository.downloadCollection(collection.collectionEntity)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { StickerKeyboard.notifyError(it) })
    }
}
