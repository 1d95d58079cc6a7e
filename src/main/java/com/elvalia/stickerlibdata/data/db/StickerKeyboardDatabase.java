package com.elvalia.stickerlibdata.data.db;

import androidx.room.RoomDatabase;

import com.elvalia.stickerlibdata.data.db.category.StickerCategoryDao;
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionDao;
import com.elvalia.stickerlibdata.data.db.market.StickerMarketDao;

/**
 * The sticker keyboard's Room database: downloaded categories and collections. Room builds
 * StickerKeyboardDatabase_Impl for it.
 */
public abstract class StickerKeyboardDatabase extends RoomDatabase {

    public abstract StickerCategoryDao getStickerCategoryDao();

    public abstract StickerCollectionDao getStickerCollectionDao();

    /**
     * Also the ids of downloaded market packs.
     */
    public abstract StickerMarketDao getStickerMarketDao();
}
