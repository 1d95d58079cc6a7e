/*
 * Declares the category table operations. Replace-all is defined as deleting every row and then
 * inserting the given list, in that order, so the table ends up holding only that list.
 */
package com.elvalia.stickerlibdata.data.db.category;

import io.reactivex.Flowable;


import java.util.List;

public abstract class StickerCategoryDao {
    public void clearAndInsertCategories(List<StickerCategoryEntity> stickerCategories) {
        clearStickerCategories();
        insertCategories(stickerCategories);
    }

    public abstract void clearStickerCategories();

    public abstract int getCategoryCount();

    public abstract Flowable<List<StickerCategoryEntity>> getStickerCategories();

    public abstract void insertCategories(List<StickerCategoryEntity> stickerCategories);
}
