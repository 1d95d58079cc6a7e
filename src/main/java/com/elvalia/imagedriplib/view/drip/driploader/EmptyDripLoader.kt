/*
 * Wraps each segmentation result from the loader into an EmptyResult for the drip item, and that
 * result reads as completed whatever segmentation emits.
 */
package com.elvalia.imagedriplib.view.drip.driploader

import com.elvalia.imagedriplib.view.drip.zalvevex.DripItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import io.reactivex.Observable

class EmptyDripLoader(private val segmentationLoader: SegmentationLoader) {

    fun loadDrip(dripItem: DripItem): Observable<DripResult.EmptyResult> {
        return segmentationLoader.loadSegmentationResult().map {
            DripResult.EmptyResult(dripItem, it)
        }
    }
}
