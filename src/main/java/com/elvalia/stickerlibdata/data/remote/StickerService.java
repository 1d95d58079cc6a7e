/*
 * Retrofit contract for the sticker backend, where each GET call returns an RxJava Single. The two
 * calls with fixed relative paths resolve against the Retrofit base URL, while getCollection takes
 * a complete URL.
 */
package com.elvalia.stickerlibdata.data.remote;

import io.reactivex.Single;

import java.util.List;

import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity;
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory;
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface StickerService {

    @GET("sticker_categories.json")
    Single<List<RemoteStickerCategory>> getStickerCategories();

    @GET
    Single<RemoteStickerCollection> getCollection(@Url String url);

    /**
     * The sticker packs of the market.
     */
    @GET("sticker_market.json")
    Single<List<StickerMarketEntity>> getStickerMarket();
}
