/*
 * Builds one ZalvevexRequest when the loader is created and hands that same request to
 * zalvevex.fetch on every loadFXData call, so each caller gets its own Observable of DataResource
 * over the merged FXDataWrapper.
 */
package com.elvalia.imagefxlib.zalvevex

import com.elvalia.imagefxlib.model.FXDataWrapper
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

/**
 * Loads the light FX catalogue through Zalvevex: the bundled asset JSON and the remote JSON,
 * merged by FXCombineMapper.
 */
class FXDataLoader(private val zalvevex: Zalvevex) {

    companion object {

        private const val ASSET_PATH = "asset_fx_v1.json"

        /**
         * The remote path is the app's base url followed by a fixed folder and file name.
         */
        private val REMOTE_PATH = AppVersionProvider.baseUrl + "/fx_v1/" + "fx_v1.json"
    }

    private val zalvevexFXRequest =
        ZalvevexRequest.Builder<FXResponse, FXDataWrapper>(FXResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(FXCombineMapper())
            .build()

    fun loadFXData(): Observable<DataResource<FXDataWrapper>> {
        return zalvevex.fetch(zalvevexFXRequest)
    }
}
