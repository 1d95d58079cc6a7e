/*
 * Lists the content server's packs, marking each one downloaded when its id is in the local
 * downloaded list. It also downloads one pack: first its collections one after another, then its
 * category entry, then its downloaded mark. Progress goes to fetchingMarketCacheController, keyed
 * by pack id, as a Resource of FetchingData (pack id, collections done, total). That entry also
 * stops a second download of the same pack from starting while one is loading.
 */
package com.elvalia.stickerlibdata.repository.market

import android.content.Context
import app.data.result.Resource
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.market.LocalMarketDataSource
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.market.RemoteMarketDataSource
import com.elvalia.stickerlibdata.repository.collection.StickerCollectionRepository
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheController
import com.elvalia.stickerlibdata.repository.collection.fetching.FetchingCacheController
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingMarketCacheController
import filebox.download.FileDownloader2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import net.elvalia.stickerkeyboardlib.StickerKeyboard

/**
 * The sticker market: the packs the content server lists (marked when downloaded), and a pack's
 * download, which stores its collections with their sticker files and puts them into the pack's
 * keyboard category.
 */
class StickerMarketRepository(
    private val context: Context,
    private val remoteMarketDataSource: RemoteMarketDataSource,
    private val fileDownloader: FileDownloader2,
    private val remoteCollectionDataSource: RemoteCollectionDataSource,
    private val localCollectionDataSource: LocalCollectionDataSource,
    private val localCategoryDataSource: LocalCategoryDataSource,
    private val preferences: StickerKeyboardPreferences,
    private val fetchingMarketCacheController: FetchingMarketCacheController,
    private val localMarketDataSource: LocalMarketDataSource
) {

    /**
     * Fetches and downloads a pack's collections into the same collection table the keyboard reads.
     */
    private val collectionRepository = StickerCollectionRepository(
        AssetCollectionDataSource(), remoteCollectionDataSource, localCollectionDataSource,
        DownloadingCacheController(), FetchingCacheController(), preferences, fileDownloader
    )

    /**
     * Emits loading with an empty list first, then success with the fetched items. Any error from
     * either source becomes an error Resource with an empty list, and the stream ends there.
     */
    fun getMarketItems(): Observable<Resource<MutableList<StickerMarketEntity>>> {
        val remote = remoteMarketDataSource.fetchMarketItems()
            .doOnSuccess { preferences.setMarketServiceUpdateTime(System.currentTimeMillis()) }
            .toObservable()
        // combineLatest emits once both sources have emitted, and again whenever the downloaded
        // ids emit again; the flags are set on the fetched entities themselves.
        return Observable.combineLatest(
            remote,
            localMarketDataSource.getDownloadedMarketIds().toObservable(),
            { marketItems: List<StickerMarketEntity>, downloadedIds: List<String> ->
                marketItems.forEach { it.isDownloaded = downloadedIds.contains(it.marketGroupId) }
                Resource.success(marketItems.toMutableList())
            })
            .onErrorReturn { Resource.error(mutableListOf(), it) }
            .startWith(Resource.loading(mutableListOf()))
    }

    fun downloadMarketItem(marketItem: StickerMarketEntity) {
        val marketId = marketItem.marketGroupId
        // A pack that is already loading returns at once; a finished or failed one starts over
        // from zero.
        if (fetchingMarketCacheController.findResult(marketId)?.isLoading == true) return
        val total = marketItem.collectionMetadataList.size
        fetchingMarketCacheController.putResult(marketId, Resource.loading(FetchingData(marketId, 0, total)))
        // Counts the completed collections; the error branch reads it so the error Resource shows
        // how far the download got, e.g. 2 of 5.
        var downloaded = 0
        // concatMapCompletable runs the collections one at a time in list order. The first failure
        // stops the rest, and the category entry and downloaded mark are then skipped.
        Observable.fromIterable(marketItem.collectionMetadataList)
            .concatMapCompletable { collectionMetadata ->
                collectionRepository.fetchAndDownloadCollection(collectionMetadata).doOnComplete {
                    downloaded++
                    fetchingMarketCacheController.putResult(marketId, Resource.loading(FetchingData(marketId, downloaded, total)))
                }
            }
            .andThen(addToCategory(marketItem))
            .andThen(localMarketDataSource.setMarketDownloaded(marketId))
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Success reports total of total, e.g. 5 of 5.
                fetchingMarketCacheController.putResult(marketId, Resource.success(FetchingData(marketId, total, total)))
            }, { throwable ->
                StickerKeyboard.notifyError(throwable)
                fetchingMarketCacheController.putResult(marketId, Resource.error(FetchingData(marketId, downloaded, total), throwable))
            })
    }

    /**
     * Adds the pack's collections to its category, creating the category when the keyboard has
     * none of that id.
     */
    private fun addToCategory(marketItem: StickerMarketEntity): Completable {
        // Takes only the first emission of the categories, merges the pack's collections into the
        // matching category (or a new one), and writes that one category back.
        return localCategoryDataSource.getStickerCategories().firstOrError().flatMapCompletable { categories ->
            val existing = categories.firstOrNull { it.categoryId == marketItem.categoryId }
            // When the category exists, its own list is appended to, and the copy below holds that
            // same list.
            val metadataList = existing?.collectionMetadataList ?: mutableListOf()
            // Collections already in the category (matched by id) are skipped, so downloading a
            // pack twice adds no duplicates; new ones go at the end in the pack's order.
            marketItem.collectionMetadataList.forEach { metadata ->
                if (metadataList.none { it.collectionId == metadata.collectionId }) metadataList.add(metadata)
            }
            val category = existing?.copy(collectionMetadataList = metadataList) ?: StickerCategoryEntity(
                marketItem.categoryId, metadataList, marketItem.categoryName, marketItem.categoryIconUrl,
                marketItem.categoryIndex, marketItem.displayType, marketItem.spanCount, arrayListOf(), arrayListOf()
            )
            Completable.fromAction { localCategoryDataSource.stickerCategoryDao.insertCategories(listOf(category)) }
        }
    }
}
