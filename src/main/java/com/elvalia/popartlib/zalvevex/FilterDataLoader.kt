/*
 * Fetches the pop art filter catalogue through the given Zalvevex instance. It uses one request
 * that names a bundled JSON asset, a remote JSON file under the app's base URL, and
 * FilterCombineMapper to merge the two into a FilterDataWrapper.
 */
package com.elvalia.popartlib.zalvevex

import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

/**
 * Loads the pop art filters: the bundled catalogue combined with the remote one.
 */
class FilterDataLoader(private val zalvevex: Zalvevex) {

    companion object {
        private const val ASSET_PATH = "asset_pop_art_v1.json"
        /**
         * Computed once, when the companion initialises, from the base URL AppVersionProvider
         * gives at that moment.
         */
        private val REMOTE_PATH: String = "${AppVersionProvider.baseUrl}/pop_art_v1/pop_art_v1.json"
    }

    /**
     * Built once per loader, and the same request is passed to every loadFilterData call.
     */
    private val filterRequest =
        ZalvevexRequest.Builder<FilterResponse, FilterDataWrapper>(FilterResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(FilterCombineMapper())
            .build()

    fun loadFilterData(): Observable<DataResource<FilterDataWrapper>> = zalvevex.fetch(filterRequest)
}
