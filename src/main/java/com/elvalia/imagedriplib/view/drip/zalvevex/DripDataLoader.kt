/*
 * Builds a single Zalvevex request that pairs the bundled drip JSON with a remote JSON under the
 * app's base URL, and exposes it through loadDripData. The request is created once per loader and
 * reused for each fetch. Callers receive the merged DripDataWrapper inside DataResource values.
 */
package com.elvalia.imagedriplib.view.drip.zalvevex

import config.AppVersionProvider
import com.elvalia.imagedriplib.view.drip.model.DripDataWrapper
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import io.reactivex.Observable
import resource.DataResource

class DripDataLoader(
    private val zalvevex: Zalvevex
) {

    companion object {
        private const val ASSET_PATH = "asset_drip_v2.json"
        /**
         * Resolved once, when the companion object is initialized, from
         * AppVersionProvider.baseUrl.
         */
        private val REMOTE_PATH =
            AppVersionProvider.baseUrl + "/drip_mask_v3/drip_mask_shadow_v3.json"
    }

    /**
     * Zalvevex combines the bundled asset JSON and the remote JSON through DripCombineMapper.
     */
    private val zalvevexDripRequest: ZalvevexRequest<DripResponse, DripDataWrapper> =
        ZalvevexRequest.Builder<DripResponse, DripDataWrapper>(DripResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(DripCombineMapper())
            .build()

    fun loadDripData() : Observable<DataResource<DripDataWrapper>> {
        return zalvevex.fetch(zalvevexDripRequest)
    }

}
