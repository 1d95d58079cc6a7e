package com.elvalia.stickerlibdata.data.db.collection;

import io.reactivex.Flowable;

/**
 * Room implements these methods; the table name and the queries are in the generated
 * implementation.
 */
public abstract class StickerCollectionDao {

    // this method inserts a new sticker collection into the local database
    public abstract void insertCollection(StickerCollectionEntity collectionEntity);

    // this method clears all the stored stickers from the local database
    public abstract void clearStickerCollections();

    // this method clears the sticker collection based on the id of the collection selected
    public abstract void clearStickerCollection(int id);

    // this method returns the collection count in the database
    public abstract int getCollectionCount();

    // this method returns whether the collection exists or not based on the id of the collection
    public abstract int isCollectionExist(int id);

    // this method returns the stickers for a collection based on the collection id
    public abstract Flowable<StickerCollectionEntity> getStickerCollection(int id);
}
