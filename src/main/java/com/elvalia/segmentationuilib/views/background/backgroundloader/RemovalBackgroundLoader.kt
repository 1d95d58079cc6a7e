/*
 * Turns the segmentation loader's result stream into removal background results, pairing each
 * emitted DataResource with the backgroundItem passed to loadBackground.
 */
package com.elvalia.segmentationuilib.views.background.backgroundloader

import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult.RemovalBackgroundResult
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import io.reactivex.Observable

class RemovalBackgroundLoader(
    private val segmentationLoader: SegmentationLoader
) {
    fun loadBackground(backgroundItem: BackgroundItem): Observable<RemovalBackgroundResult> {
        // Adds no emissions of its own: the timing, errors and completion of the stream are those
        // of observeResult.
        return segmentationLoader.observeResult()
            .map { dataResource ->
                RemovalBackgroundResult(backgroundItem, dataResource)
            }
    }
}
