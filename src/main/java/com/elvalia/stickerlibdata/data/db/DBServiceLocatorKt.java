/*
 * Wraps the deletion of stored categories and collections in a Completable, so the deletes run
 * only on subscription, on whatever scheduler the caller picks.
 */
package com.elvalia.stickerlibdata.data.db;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;


public final class DBServiceLocatorKt {

    public static final Completable clearStickerDatabase(final StickerKeyboardDatabase stickerKeyboardDatabase) {
        Completable completable;
        completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter emitter) {
                stickerKeyboardDatabase.getStickerCategoryDao().clearStickerCategories();
                stickerKeyboardDatabase.getStickerCollectionDao().clearStickerCollections();
                // Reached only if both DAO calls return; Completable.create routes a thrown
                // exception to onError instead.
                emitter.onComplete();
            }
        });
        return completable;
    }
}
