package com.elvalia.stickerlibdata.data.db.collection;

import app.data.result.Resource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.elvalia.stickerlibdata.data.StickerCollection;

/**
 * This class interacts with the local database for collection operations.
 *
 * stickerCollectionDao: Data Access Object for [StickerCollectionEntity] object.
 */
public final class LocalCollectionDataSource {
    public final StickerCollectionDao stickerCollectionDao;

    public LocalCollectionDataSource(StickerCollectionDao stickerCollectionDao) {
        this.stickerCollectionDao = stickerCollectionDao;
    }

    /**
     * This method selects a collection from locally stored collections. Returns a [Flowable] object of type [Resource<StickerCollection>].
     *
     * @return Collection from locally stored collections.
     */
    public final Flowable<Resource<StickerCollection>> getStickerCollection(final int collectionId) {
        return Flowable.create(new FlowableOnSubscribe<Resource<StickerCollection>>() {
            @Override
            public void subscribe(final FlowableEmitter<Resource<StickerCollection>> emitter) {

                // The empty placeholder goes out first, so subscribers get an item before the
                // database query returns.
                emitter.onNext(Resource.Companion.success(StickerCollectionEntity.Companion.empty()));

                // Each change to the collection table emits again, and every row is wrapped in the
                // same container type as the placeholder.
                Disposable disposable = stickerCollectionDao.getStickerCollection(collectionId)
                        .map(new Function<StickerCollectionEntity, StickerCollection>() {
                            @Override
                            public StickerCollection apply(StickerCollectionEntity it) {
                                return it;
                            }
                        })
                        .subscribe(new Consumer<StickerCollection>() {
                            @Override
                            public void accept(StickerCollection t) {
                                emitter.onNext(Resource.Companion.success(t));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                emitter.onError(e);
                            }
                        });
                emitter.setDisposable(disposable);

            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * This method deletes a collection from the locally stored collections. Returns a [Completable] object.
     */
    public final Completable removeStickerCollection(final int collectionId) {
        // The delete runs on subscribe, and completion is signalled only after it returns.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                stickerCollectionDao.clearStickerCollection(collectionId);

                emitter.onComplete();
            }
        });
    }

    /**
     * This method saves a collection to the locally stored collections. Returns a [Single] object of type [Int].
     *
     * @param collectionEntity Collection to be saved.
     * @return Collection id as a [Single] object.
     */
    public final Single<Integer> saveCollection(final StickerCollectionEntity collectionEntity) {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) {
                // The insert replaces any row with the same id, so the id returned is the entity's
                // own id, not one made by the database.
                stickerCollectionDao.insertCollection(collectionEntity);
                emitter.onSuccess(collectionEntity.getCollectionId());
            }
        });
    }
}
