/*
 * Builds one Zalvevex request that pairs the bundled asset file with the remote file and merges
 * them through ShapeCombineMapper. loadShapesData passes that request to Zalvevex.fetch and
 * returns its observable of DataResource results.
 */
package com.elvalia.segmentationuilib.views.spiral.zalvevex

import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import config.AppVersionProvider
import resource.DataResource
import io.reactivex.Observable

class ShapesDataLoader(private val zalvevex: Zalvevex) {

    companion object {
        private const val ASSET_PATH = "asset_spiral_v4.json"
        /**
         * The remote path is built from AppVersionProvider.baseUrl once, when the companion is
         * initialised.
         */
        private val REMOTE_PATH = AppVersionProvider.baseUrl + "/spiral_v2/spiral_v4.json"
    }

    /**
     * Built once per loader instance and reused by every loadShapesData call.
     */
    private val zalvevexSpiralRequest: ZalvevexRequest<ShapeResponse, ShapeResponse> =
        ZalvevexRequest.Builder<ShapeResponse, ShapeResponse>(ShapeResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(REMOTE_PATH)
            .combineMapper(ShapeCombineMapper())
            .build()

    fun loadShapesData(): Observable<DataResource<ShapeResponse>> {
        return zalvevex.fetch(zalvevexSpiralRequest)
    }
}
