package com.elvalia.stickerlibdata.data.db.category;

import g.a.a;
import g.a.b_2;
import g.a.d_2;
import g.a.g_2;

import h.m.c.h_2;

import java.util.List;

public final class LocalCategoryDataSource {
    public final StickerCategoryDao stickerCategoryDao;

    public LocalCategoryDataSource(StickerCategoryDao stickerCategoryDao) {
        h_2.b(stickerCategoryDao, "stickerCategoryDao");
        this.stickerCategoryDao = stickerCategoryDao;
    }

    /**
     * Emits the full table contents; the underlying query is tied to the sticker_category table
     * and re-runs when that table changes.
     */
    public final g_2<List<StickerCategoryEntity>> getStickerCategories() {
        return stickerCategoryDao.getStickerCategories();
    }

    /**
     * Runs a count query synchronously on the calling thread.
     */
    public final boolean isCategoriesEmpty() {
        return stickerCategoryDao.getCategoryCount() <= 0;
    }

    public final a saveStickerCategories(final List<StickerCategoryEntity> stickerCategories) {
        h_2.b(stickerCategories, "stickerCategories");
        // The clear-and-insert runs only when the Completable is subscribed, not when this method
        // is called.
        a completable = a.a(new d_2() {
            @Override
            public final void subscribe(b_2 emitter) {
                h_2.b(emitter, "it");
                // If this throws, the exception propagates out of subscribe instead of being
                // passed to the emitter.
                stickerCategoryDao.clearAndInsertCategories(stickerCategories);
                emitter.b();
            }
        });
        h_2.a(completable, "Completable.create {\n   \u2026it.onComplete()\n        }");
        return completable;
    }
}
