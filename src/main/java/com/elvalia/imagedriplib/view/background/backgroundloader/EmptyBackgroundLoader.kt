/*
 * Maps each segmentation state into an Empty result for the given item; Empty reports ready at 100
 * progress on every emission, so the segmentation state is carried but never changes the status.
 */
package com.elvalia.imagedriplib.view.background.backgroundloader

import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import io.reactivex.Observable

class EmptyBackgroundLoader(val segmentationLoader: SegmentationLoader) {

    fun loadBackground(backgroundItem: BackgroundItem): Observable<BackgroundLoadResult.Empty> {
        return segmentationLoader.loadSegmentationResult()
            .map {
                BackgroundLoadResult.Empty(
                    backgroundItem = backgroundItem,
                    segmentationResult = it
                )
            }
    }

}
