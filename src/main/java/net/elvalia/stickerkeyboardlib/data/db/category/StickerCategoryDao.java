package net.elvalia.stickerkeyboardlib.data.db.category;

import g.a.g_2;

import h.m.c.h_2;

import java.util.List;

public abstract class StickerCategoryDao {
    /**
     * Clears the table before inserting, so the result holds exactly the given list. An empty list
     * leaves the table empty.
     */
    public void clearAndInsertCategories(List<StickerCategoryEntity> stickerCategories) {
        h_2.b(stickerCategories, "stickerCategories");
        clearStickerCategories();
        insertCategories(stickerCategories);
    }

    public abstract void clearStickerCategories();

    public abstract int getCategoryCount();

    public abstract g_2<List<StickerCategoryEntity>> getStickerCategories();

    public abstract void insertCategories(List<StickerCategoryEntity> stickerCategories);
}
