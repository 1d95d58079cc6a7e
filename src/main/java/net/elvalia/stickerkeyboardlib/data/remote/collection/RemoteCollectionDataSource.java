/*
 * Fetches the JSON of one sticker collection. The request URL is built from collection metadata
 * and passed straight to the service's @Url call. The result is wrapped in a Single that succeeds
 * with the parsed collection or fails with an IllegalStateException.
 */
package net.elvalia.stickerkeyboardlib.data.remote.collection;

import io.reactivex.Single;

import net.elvalia.stickerkeyboardlib.data.common.model.CollectionMetadata;
import net.elvalia.stickerkeyboardlib.data.remote.ServiceProvider;
import net.elvalia.stickerkeyboardlib.data.remote.StickerService;
import net.elvalia.stickerkeyboardlib.data.remote.model.RemoteStickerCollection;

public final class RemoteCollectionDataSource {

    public final StickerService stickerService;

    public RemoteCollectionDataSource(StickerService stickerService) {
        this.stickerService = stickerService;
    }

    public final Single<RemoteStickerCollection> fetchCollection(CollectionMetadata collectionMetadata) {
        return Single.<RemoteStickerCollection>create(emitter -> {
            // For example, folder name "animals" and id 12 give API_URL +
            // "collection/animals/12.json". This is an absolute URL, so Retrofit ignores its base
            // URL for this call.
            String url = new StringBuilder()
                    .append(ServiceProvider.API_URL)
                    .append("collection/")
                    .append(collectionMetadata.getCollectionFolderName())
                    .append("/")
                    .append(collectionMetadata.getCollectionId())
                    .append(".json")
                    .toString();
            // The inner subscription is not tied to the emitter's disposal. Only the error path
            // checks isDisposed.
            stickerService.getCollection(url)
                    .subscribe(collection -> {
                        emitter.onSuccess(collection);
                    }, error -> {
                        // The original error is replaced by an IllegalStateException that keeps
                        // only its message, so callers do not get the original exception type or
                        // stack trace.
                        if (!emitter.isDisposed()) emitter.onError(
                                new IllegalStateException("Can not fetch stickers: " + error.getMessage())
                        );
                    }
                    );
        });
    }
}
