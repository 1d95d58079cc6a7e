package com.elvalia.stickerlibdata.data.db.collection;

import g.a.a;
import g.a.d_2;
import g.a.g_2;
import g.a.h_2;
import g.a.i_2;
import g.a.t;
import g.a.u;
import g.a.w;
import g.a.b0.e_2;

import io.reactivex.BackpressureStrategy;

import j.a.b.n.b_2;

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
     * This method selects a collection from locally stored collections. Returns a [Flowable] object of type [b_2<StickerCollection>].
     *
     * @return Collection from locally stored collections.
     */
    public final g_2<b_2<StickerCollection>> getStickerCollection(final int collectionId) {
        return g_2.a(new i_2<b_2<StickerCollection>>() {
            @Override
            public void subscribe(final h_2<b_2<StickerCollection>> emitter) {

                // The empty placeholder goes out first, so subscribers get an item before the
                // database query returns.
                emitter.b(b_2.d.b(StickerCollectionEntity.Companion.empty()));

                // Each change to the collection table emits again, and every row is wrapped in the
                // same container type as the placeholder.
                stickerCollectionDao.getStickerCollection(collectionId)
                        .c(new e_2<StickerCollectionEntity, StickerCollection>() {
                            @Override
                            public StickerCollection apply(StickerCollectionEntity it) {
                                return it;
                            }
                        })
                        .b(new g.a.b0.d_2<StickerCollection>() {
                            @Override
                            public void accept(StickerCollection t) {
                                emitter.b(b_2.d.b(t));
                            }
                        });

            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * This method deletes a collection from the locally stored collections. Returns a [Completable] object.
     */
    public final a removeStickerCollection(final int collectionId) {
        // The delete runs on subscribe, and completion is signalled only after it returns.
        return a.a(new d_2() {
            @Override
            public void subscribe(g.a.b_2 emitter) {
                stickerCollectionDao.clearStickerCollection(collectionId);

                emitter.b();
            }
        });
    }

    /**
     * This method saves a collection to the locally stored collections. Returns a [Single] object of type [Int].
     *
     * @param collectionEntity Collection to be saved.
     * @return Collection id as a [Single] object.
     */
    public final t<Integer> saveCollection(final StickerCollectionEntity collectionEntity) {
        return t.a(new w<Integer>() {
            @Override
            public void subscribe(u<Integer> emitter) {
                // The insert replaces any row with the same id, so the id returned is the entity's
                // own id, not one made by the database.
                stickerCollectionDao.insertCollection(collectionEntity);
                emitter.a(collectionEntity.getCollectionId());
            }
        });
    }
}
