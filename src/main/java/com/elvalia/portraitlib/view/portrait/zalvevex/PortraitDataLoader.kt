/*
 * Fetches the portrait catalogue through Zalvevex with a request built once per loader. The
 * request names a bundled JSON asset and a remote JSON file under the app's base URL, and uses
 * PortraitCombineMapper to merge them.
 */
package com.elvalia.portraitlib.view.portrait.zalvevex

import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import com.elvalia.portraitlib.view.portrait.model.PortraitDataWrapper
import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

class PortraitDataLoader(
    private val zalvevex: Zalvevex
) {

    companion object {
        private const val ASSET_PATH = "asset_portrait_v1.json"
        /**
         * Computed once, when the companion initialises, from the base URL at that moment.
         */
        private val REMOTE_PATH =
            AppVersionProvider.baseUrl + "/portrait_v1/portrait_v1.json"
    }

    private val zalvevexPortraitRequest: ZalvevexRequest<PortraitResponse, PortraitDataWrapper> =
        ZalvevexRequest.Builder<PortraitResponse, PortraitDataWrapper>(PortraitResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(PortraitCombineMapper())
            .build()

    fun loadPortraitData(): Observable<DataResource<PortraitDataWrapper>> {
        return zalvevex.fetch(zalvevexPortraitRequest)
    }
}
