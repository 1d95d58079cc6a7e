/*
 * Builds one Zalvevex request for the duotone catalogue, pairing the bundled asset JSON with the
 * remote JSON and merging them with ItemCombineMapper. loadItemResponseWrapper hands that request
 * to Zalvevex and returns its stream of data resources.
 */
package com.elvalia.duotonelib.zalvevex

import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

/**
 * Loads the duotone catalogue through Zalvevex: the bundled asset and the remote JSON, merged by
 * ItemCombineMapper.
 */
class ItemsDataLoader(private val zalvevex: Zalvevex) {

    companion object {

        private const val ASSET_PATH = "asset_duotone_v1.json"

        /**
         * A getter that reads AppVersionProvider.baseUrl on each access. The request below reads
         * it once, when this loader is constructed.
         */
        private val REMOTE_PATH get() = AppVersionProvider.baseUrl + "/duotone_v1/" + "duotone_v1.json"
    }

    private val request =
        ZalvevexRequest.Builder<ItemResponse, ItemResponseWrapper>(ItemResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(ItemCombineMapper())
            .build()

    fun loadItemResponseWrapper(): Observable<DataResource<ItemResponseWrapper>> {
        return zalvevex.fetch(request)
    }
}
