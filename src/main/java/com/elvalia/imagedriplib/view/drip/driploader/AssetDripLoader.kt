/*
 * Maps each segmentation result from the loader into an AssetResult for the given drip item, so
 * asset drips track masking progress alone.
 */
package com.elvalia.imagedriplib.view.drip.driploader

import com.elvalia.imagedriplib.view.drip.zalvevex.DripItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import io.reactivex.Observable

class AssetDripLoader(private val segmentationLoader: SegmentationLoader) {

    fun loadDrip(dripItem: DripItem): Observable<DripResult.AssetResult> {
        return segmentationLoader.loadSegmentationResult().map {
            DripResult.AssetResult(dripItem, it)
        }
    }
}
