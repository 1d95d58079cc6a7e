/*
 * Gives RxJava callers access to the category table through the DAO. Reads stream straight from
 * the DAO. The emptiness check turns the row count into a boolean. Saving waits for a subscriber
 * before it runs the replace-all write.
 */
package com.elvalia.stickerlibdata.data.db.category;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;

import java.util.List;

public final class LocalCategoryDataSource {
    public final StickerCategoryDao stickerCategoryDao;

    public LocalCategoryDataSource(StickerCategoryDao stickerCategoryDao) {
        this.stickerCategoryDao = stickerCategoryDao;
    }

    public final Flowable<List<StickerCategoryEntity>> getStickerCategories() {
        return stickerCategoryDao.getStickerCategories();
    }

    public final boolean isCategoriesEmpty() {
        // A count of zero gives true. A count query cannot return a negative number, so the check
        // amounts to an equality test.
        return stickerCategoryDao.getCategoryCount() <= 0;
    }

    public final Completable saveStickerCategories(final List<StickerCategoryEntity> stickerCategories) {
        // Nothing is written when this method is called. The clear-and-insert runs on the
        // subscribing thread. If it throws, Completable.create passes the exception to the
        // subscriber as an error instead of completing.
        Completable completable = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter emitter) {
                stickerCategoryDao.clearAndInsertCategories(stickerCategories);
                emitter.onComplete();
            }
        });
        return completable;
    }
}
