package com.elvalia.stickerlibdata.data.asset.collection;

import g.a.o_2;
import g.a.p_2;

import j.a.b.n.b_2;

import com.elvalia.stickerlibdata.data.StickerCollection;
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection;

/**
 * Emits the asset StickerCollection whose id matches the given collection id,
 * or an empty collection if there is none.
 */
public final class AssetCollectionDataSourceGetStickerCollectionClosure implements p_2<b_2<StickerCollection>> {

    /**
     * Id looked up in AssetCollectionDataSource.COLLECTIONS_MAP when a subscriber arrives.
     */
    public final int collectionId;


    /**
     * An unknown id does not fail the stream; it emits an empty collection instead, so callers
     * must tell the empty case apart themselves.
     */
    @Override
    public final void subscribe(o_2<b_2<StickerCollection>> emitter) {

        AssetStickerCollection collection = AssetCollectionDataSource.COLLECTIONS_MAP.get(collectionId);

        if (collection == null) {
            collection = AssetStickerCollection.Companion.empty();
        }

        // Only one value is emitted and no completion is signalled here.
        emitter.b(b_2.d.b(collection));
    }

    public AssetCollectionDataSourceGetStickerCollectionClosure(int collectionId) {
        this.collectionId = collectionId;
    }
}
