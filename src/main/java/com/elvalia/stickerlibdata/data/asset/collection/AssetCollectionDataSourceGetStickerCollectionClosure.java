/*
 * Subscription logic for looking up one bundled collection. The id is fixed at construction, and
 * each subscribe reads it from AssetCollectionDataSource.COLLECTIONS_MAP.
 */
package com.elvalia.stickerlibdata.data.asset.collection;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.data.result.Resource;

import com.elvalia.stickerlibdata.data.StickerCollection;
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection;

/**
 * Emits the asset StickerCollection whose id matches the given collection id,
 * or an empty collection if there is none.
 */
public final class AssetCollectionDataSourceGetStickerCollectionClosure implements ObservableOnSubscribe<Resource<StickerCollection>> {

    public final int collectionId;


    @Override
    public final void subscribe(ObservableEmitter<Resource<StickerCollection>> emitter) {

        AssetStickerCollection collection = AssetCollectionDataSource.COLLECTIONS_MAP.get(collectionId);

        // An unknown id is not an error: it yields a success wrapping the empty collection, so
        // subscribers see no onError for ids missing from the map.
        if (collection == null) {
            collection = AssetStickerCollection.Companion.empty();
        }

        emitter.onNext(Resource.Companion.success(collection));
    }

    public AssetCollectionDataSourceGetStickerCollectionClosure(int collectionId) {
        this.collectionId = collectionId;
    }
}
