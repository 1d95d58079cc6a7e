package com.elvalia.stickerlibdata.data.db.collection;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;

import net.elvalia.stickerkeyboardlib.StickerKeyboard;

/**
 * This class handles the reliability of the data stored locally.
 *
 * stickerCollectionDao: Dao object for [StickerCollectionEntity] objects.
 */
public final class DataReliabilityChecker {
    public final StickerCollectionDao stickerCollectionDao;

    public DataReliabilityChecker(StickerCollectionDao stickerCollectionDao) {
        this.stickerCollectionDao = stickerCollectionDao;
    }

    /**
     * This method checks the reliability of the locally saved collection. Returns a [Single] object of type [Boolean].
     *
     * @return Locally saved collection is reliable or not.
     */
    public final Single<Boolean> isCollectionReliable(final int collectionId) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) {

                // A count above zero means the row exists; with no row there is nothing to check,
                // so the collection counts as reliable.
                if (stickerCollectionDao.isCollectionExist(collectionId) > 0) {

                    // Only the first emitted row is used, so this check reacts to the current
                    // state once rather than to later table changes.
                    stickerCollectionDao.getStickerCollection(collectionId).firstOrError()
                            .subscribe(new Consumer<StickerCollectionEntity>() {
                                @Override
                                public void accept(StickerCollectionEntity it) {

                                    if (isCollectionStickersExistInCache(it)) {
                                        emitter.onSuccess(true);
                                    } else {
                                        emitter.onSuccess(false);
                                    }

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable it) {
                                    // On a read error the error is reported and passed on to the
                                    // subscriber.
                                    StickerKeyboard.notifyError(it);
                                    emitter.onError(it);
                                }
                            });

                } else {
                    emitter.onSuccess(true);
                }
            }
        });
    }

    /**
     * A collection whose stickers are not marked downloaded passes, as does one with no stickers;
     * otherwise every sticker file must exist on disk.
     */
    final boolean isCollectionStickersExistInCache(StickerCollectionEntity stickerCollection) {

        int size = stickerCollection.getCollectionStickers().size();
        for (int i = 0; i < size; i++) {
            // The flag does not depend on the sticker index, so when it is false the loop checks
            // nothing.
            if (stickerCollection.isStickersDownloaded()) {
                File stickerFile = new File(stickerCollection.getCollectionStickers().get(i).getFilePath());
                if (!stickerFile.exists()) return false;
            }
        }

        return true;
    }
}
