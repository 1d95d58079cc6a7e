package com.elvalia.stickerlibdata.data.db.market;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The downloaded market packs, by market group id.
 */
public abstract class StickerMarketDao {

    public abstract void insertDownloadedMarket(String marketGroupId);

    /**
     * Emits the ids now and again after each change to the table.
     */
    public abstract Flowable<List<String>> getDownloadedMarketIds();
}
