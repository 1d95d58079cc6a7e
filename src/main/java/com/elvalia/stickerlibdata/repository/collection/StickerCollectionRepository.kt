/*
 * Serves sticker collections from three sources and keeps the database in step with them.
 * getCollection answers bundled ids from the assets and all other ids from the database, starting
 * a background fetch when the row is missing. fetchCollection saves the server's collection
 * without sticker files. downloadCollection later downloads the files and saves the row again with
 * their paths. The fetching and downloading cache controllers track which collection ids are in
 * flight.
 */
package com.elvalia.stickerlibdata.repository.collection

import app.data.result.Resource
import com.elvalia.japperlib.data.Status
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheController
import com.elvalia.stickerlibdata.repository.collection.fetching.FetchingCacheController
import downloadmodel.DownloadItem
import downloadmodel.DownloadItemState
import downloadmodel.DownloadRequest
import filebox.download.FileDownloader2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.elvalia.stickerkeyboardlib.StickerKeyboard

class StickerCollectionRepository(
    private val assetCollectionDataSource: AssetCollectionDataSource,
    private val remoteCollectionDataSource: RemoteCollectionDataSource,
    private val localCollectionDataSource: LocalCollectionDataSource,
    val downloadingCacheController: DownloadingCacheController,
    private val fetchingCacheController: FetchingCacheController,
    private val preferences: StickerKeyboardPreferences,
    private val fileDownloader: FileDownloader2
) {

    /**
     * A bundled collection comes from the assets; any other from the database, whose row is fetched
     * from the content server (stickers not downloaded yet) when it is missing.
     */
    fun getCollection(collectionMetadata: CollectionMetadata): Observable<Resource<StickerCollection>> {
        // Bundled ids never reach the database or the server.
        if (AssetCollectionDataSource.COLLECTIONS_MAP.containsKey(collectionMetadata.collectionId)) {
            return assetCollectionDataSource.getStickerCollection(collectionMetadata.collectionId)
        }
        // The doOnNext check runs on every emission. A fetch starts only while the emitted
        // collection is empty and no row with this id exists.
        return localCollectionDataSource.getStickerCollection(collectionMetadata.collectionId)
            .toObservable()
            .doOnNext { resource ->
                // The local source always sends an empty placeholder first: fetch only a collection not stored yet.
                if (resource.data?.isEmpty() == true &&
                    localCollectionDataSource.stickerCollectionDao.isCollectionExist(collectionMetadata.collectionId) == 0
                ) fetchCollection(collectionMetadata)
            }
    }

    private fun fetchCollection(collectionMetadata: CollectionMetadata) {
        val collectionId = collectionMetadata.collectionId
        // If startFetching returns false, the id is already being fetched, so a second subscriber
        // starts no duplicate request. finishFetching in doFinally frees the id after success,
        // error or disposal.
        if (!fetchingCacheController.startFetching(collectionId)) return
        // The server's collection is saved with no sticker file paths and 0 as the entity's last
        // field; downloadCollection writes 1 there. The update time is stored only after the save
        // succeeds, and errors go to the keyboard's error hook.
        remoteCollectionDataSource.fetchCollection(collectionMetadata)
            .flatMap { localCollectionDataSource.saveCollection(toEntity(it, null)) }
            .subscribeOn(Schedulers.io())
            .doFinally { fetchingCacheController.finishFetching(collectionId) }
            .subscribe({ preferences.setCollectionUpdateTime(collectionId, System.currentTimeMillis()) },
                { StickerKeyboard.notifyError(it) })
    }

    /**
     * Deleting the stored row makes getCollection see the collection as missing, so it is fetched
     * again.
     */
    fun removeCollection(collectionId: Int): Completable = localCollectionDataSource.removeStickerCollection(collectionId)

    /**
     * Downloads the sticker files of a collection and stores it as downloaded.
     */
    fun downloadCollection(collectionEntity: StickerCollectionEntity): Completable {
        // The downloading flag is set on subscribe and cleared in doFinally, so it is cleared
        // after success, failure or disposal alike.
        val collectionId = collectionEntity.collectionId
        // Each sticker is matched to its file by url, so a url with no successful download gets a
        // null path. Example: urls a and b where only a succeeded give a its file and b null. The
        // rebuilt entity carries 1 in its last field.
        return downloadStickers(collectionEntity.collectionStickers.map { it.stickerUrl })
            .map { filePaths ->
                StickerCollectionEntity(
                    collectionId, collectionEntity.isPremium, collectionEntity.collectionName,
                    collectionEntity.collectionStickers.map { LocalSticker(it.stickerUrl, filePaths[it.stickerUrl]) },
                    collectionEntity.availableAppTypes, collectionEntity.localeNames, 1
                )
            }
            .flatMap { localCollectionDataSource.saveCollection(it) }
            .ignoreElement()
            .doOnSubscribe { downloadingCacheController.setDownloading(collectionId, true) }
            .doFinally { downloadingCacheController.setDownloading(collectionId, false) }
    }

    /**
     * Fetches a collection from the content server and downloads its stickers (the market's packs).
     */
    fun fetchAndDownloadCollection(collectionMetadata: CollectionMetadata): Completable {
        // The fetched collection goes straight to downloadCollection without an earlier save, so
        // the only row stored is the one with file paths.
        return remoteCollectionDataSource.fetchCollection(collectionMetadata)
            .flatMapCompletable { downloadCollection(toEntity(it, null)) }
    }

    /**
     * The files of the given urls, by url; fails when any download fails.
     */
    private fun downloadStickers(urls: List<String>): Single<Map<String, String>> {
        // An empty url list skips the downloader and yields an empty map, so a collection without
        // stickers is still saved.
        if (urls.isEmpty()) return Single.just(emptyMap())
        // Progress emissions are dropped, and the first emission whose status is not LOADING
        // decides the result. ERROR rethrows its error; any other status maps each successful
        // item's url to its file. A stream that ends without such an emission fails the Single.
        return fileDownloader.download(DownloadRequest(urls.map { DownloadItem(it) }))
            .filter { it.status != Status.LOADING }
            .firstOrError()
            .map { resource ->
                if (resource.status == Status.ERROR) throw resource.error!!
                resource.data!!.items.filterIsInstance<DownloadItemState.Success>().associate { it.url to it.filePath }
            }
    }

    /**
     * Missing available app types become an empty list. Every call shown passes null for
     * filePaths, which leaves each sticker's file path null.
     */
    private fun toEntity(remote: RemoteStickerCollection, filePaths: Map<String, String>?) = StickerCollectionEntity(
        remote.collectionId,
        remote.isPremium,
        remote.collectionName,
        remote.collectionStickers.map { LocalSticker(it.stickerUrl, filePaths?.get(it.stickerUrl)) },
        remote.availableAppTypes ?: arrayListOf(),
        remote.localeNames,
        0
    )
}
