/*
 * Turns the segmentation loader's result stream into asset background results, pairing each
 * emitted DataResource with the backgroundItem passed to loadBackground.
 */
package com.elvalia.segmentationuilib.views.background.backgroundloader

import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult.AssetBackgroundResult
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import io.reactivex.Observable

class AssetBackgroundLoader(
    private val segmentationLoader: SegmentationLoader
) {
    fun loadBackground(backgroundItem: BackgroundItem): Observable<AssetBackgroundResult> {
        // Adds no emissions of its own: the timing, errors and completion of the stream are those
        // of observeResult.
        return segmentationLoader.observeResult()
            .map { dataResource ->
                AssetBackgroundResult(backgroundItem, dataResource)
            }
    }
}
