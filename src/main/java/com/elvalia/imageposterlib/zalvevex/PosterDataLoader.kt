/*
 * Builds one ZalvevexRequest when the loader is constructed. Every loadPosterData call fetches
 * with that same request and emits DataResource states of the merged catalogue.
 */
package com.elvalia.imageposterlib.zalvevex

import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

/**
 * Loads the poster catalogue through Zalvevex: the bundled asset and the remote JSON, merged by
 * PosterCombineMapper.
 */
class PosterDataLoader(private val zalvevex: Zalvevex) {

    companion object {
        private const val ASSET_PATH = "asset_poster_v1.json"
        /**
         * As a getter it reads baseUrl on each access; here that happens once, when the request is
         * built.
         */
        private val REMOTE_PATH get() = AppVersionProvider.baseUrl + "/poster_v1/poster_v1.json"
    }

    private val request =
        ZalvevexRequest.Builder<PosterResponse, PosterDataWrapper>(PosterResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(PosterCombineMapper())
            .build()

    /**
     * Each call starts a new fetch with the shared request.
     */
    fun loadPosterData(): Observable<DataResource<PosterDataWrapper>> = zalvevex.fetch(request)
}
