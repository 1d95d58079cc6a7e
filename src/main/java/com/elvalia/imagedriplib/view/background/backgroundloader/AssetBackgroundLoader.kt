/*
 * Wraps each segmentation state emitted by the loader's stream in a Segmentation result tied to
 * the given background item, so progress and readiness follow segmentation alone and nothing is
 * fetched here.
 */
package com.elvalia.imagedriplib.view.background.backgroundloader

import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import io.reactivex.Observable

class AssetBackgroundLoader(val segmentationLoader: SegmentationLoader) {

    fun loadBackground(backgroundItem: BackgroundItem): Observable<BackgroundLoadResult.Segmentation> {
        return segmentationLoader.loadSegmentationResult()
            .map {
                BackgroundLoadResult.Segmentation(
                    backgroundItem = backgroundItem,
                    segmentationResult = it
                )
            }
    }
}
