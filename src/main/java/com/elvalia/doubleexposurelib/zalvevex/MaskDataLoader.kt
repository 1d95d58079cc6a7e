/*
 * Builds one Zalvevex request for the mask catalogue when the loader is created and passes that
 * same request to Zalvevex on every loadMaskData call, returning its stream of data resources.
 */
package com.elvalia.doubleexposurelib.zalvevex

import com.elvalia.doubleexposurelib.model.MaskDataWrapper
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

/**
 * Loads the mask catalogue through Zalvevex, which reads the bundled asset and the remote JSON and
 * merges them with MaskCombineMapper.
 */
class MaskDataLoader(private val zalvevex: Zalvevex) {

    companion object {

        private const val ASSET_PATH = "asset_2x_masks_v3.json"

        /**
         * Evaluated once when the companion object is initialised, so a later change to
         * AppVersionProvider.baseUrl does not alter this path.
         */
        private val REMOTE_PATH =
            AppVersionProvider.baseUrl + "/double_exposure/v2/" + "masks_v3.json"
    }

    private val zalvevexMaskRequest =
        ZalvevexRequest.Builder<MaskResponse, MaskDataWrapper>(MaskResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(MaskCombineMapper())
            .build()

    fun loadMaskData(): Observable<DataResource<MaskDataWrapper>> {
        return zalvevex.fetch(zalvevexMaskRequest)
    }
}
