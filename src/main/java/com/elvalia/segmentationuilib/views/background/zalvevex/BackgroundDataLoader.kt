/*
 * Builds one request that pairs the bundled asset_background_v3.json with the remote
 * backgrounds_v4.json under AppVersionProvider.baseUrl, merged by BackgroundCombineMapper, and
 * hands it to the injected Zalvevex whenever loadBackgroundData is called.
 */
package com.elvalia.segmentationuilib.views.background.zalvevex

import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

class BackgroundDataLoader(private val zalvevex: Zalvevex) {

    companion object {
        private const val ASSET_PATH = "asset_background_v3.json"
        private val REMOTE_PATH_V4 = "${AppVersionProvider.baseUrl}/segmentation_background/backgrounds_v4.json"
    }

    /**
     * Built once per loader and reused by every loadBackgroundData call.
     */
    private val zalvevexBackgroundRequest =
        ZalvevexRequest.Builder<BackgroundResponse, BackgroundResponse>(
            BackgroundResponse::class.java
        ).assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH_V4)
            .combineMapper(BackgroundCombineMapper())
            .build()

    fun loadBackgroundData(): Observable<DataResource<BackgroundResponse>> {
        return zalvevex.fetch(
            zalvevexBackgroundRequest
        )
    }
}
