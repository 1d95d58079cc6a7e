/*
 * Loads background catalog data through a Zalvevex instance. Each loader builds one request at
 * construction, naming the bundled asset JSON, a remote JSON URL built from
 * AppVersionProvider.baseUrl when the companion initializes, and BackgroundCombineMapper to join
 * the two responses. loadBackgroundData hands that same request to zalvevex.fetch and returns its
 * Observable.
 */
package com.elvalia.imagedriplib.view.background.zalvevex

import com.elvalia.imagedriplib.view.background.model.BackgroundDataWrapper
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

internal class BackgroundDataLoader(
    private val zalvevex: Zalvevex
) {

    companion object {
        private const val ASSET_PATH = "asset_drip_backgrounds_v4.json"
        private val REMOTE_PATH: String =
            "${AppVersionProvider.baseUrl}/drip_background_v4/drip_backgrounds_v4.json"
    }

    private val zalvevexBackgroundRequest =
        ZalvevexRequest.Builder<BackgroundResponse, BackgroundDataWrapper>(BackgroundResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(BackgroundCombineMapper())
            .build()

    fun loadBackgroundData(): Observable<DataResource<BackgroundDataWrapper>> {
        return zalvevex.fetch(zalvevexBackgroundRequest)
    }

}
