/*
 * Fetches one sticker collection by building a full JSON URL from the collection metadata, passing
 * it to the service and relaying the result as a Single. Errors are rewrapped as an
 * IllegalStateException that keeps only the original message.
 */
package com.elvalia.stickerlibdata.data.remote.collection

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.data.remote.StickerService
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import io.reactivex.Single

class RemoteCollectionDataSource(private val stickerService: StickerService) {

    fun fetchCollection(collectionMetadata: CollectionMetadata): Single<RemoteStickerCollection> {
        return Single.create { emitter ->
            val activeDirectory =
                ServiceProvider.API_URL + "collection/" + collectionMetadata.collectionFolderName + "/"
            val remoteStickerCollectionJsonFileName = collectionMetadata.collectionId.toString() + ".json"
            // For folder name animals and id 7 the URL becomes API_URL +
            // collection/animals/7.json.
            val remoteStickerCategoryJsonFileUrl = activeDirectory + remoteStickerCollectionJsonFileName
            stickerService.getCollection(remoteStickerCategoryJsonFileUrl)
                .subscribe({ remoteStickerCollection ->
                    emitter.onSuccess(remoteStickerCollection)
                }) { throwable ->
                    if (!emitter.isDisposed) emitter.onError(IllegalStateException("Can not fetch stickers: " + throwable.message))
                }
        }
    }
}
