/*
 * Runs segmentation and the background download side by side and merges their states into Remote
 * results for one item. combineLatest emits nothing until both streams have produced a value, then
 * emits a new Remote each time either side changes, pairing that value with the other side's
 * latest state.
 */
package com.elvalia.imagedriplib.view.background.backgroundloader

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.quarevo.BackgroundsDataDownloader

class RemoteBackgroundLoader(
    val segmentationLoader: SegmentationLoader,
    val backgroundsDataDownloader: BackgroundsDataDownloader
) {

    fun loadBackground(backgroundItem: BackgroundItem): Observable<BackgroundLoadResult.Remote> {
        // An error from either source ends the combined stream.
        return Observable.combineLatest(
            segmentationLoader.loadSegmentationResult(),
            backgroundsDataDownloader.fetchBackground(backgroundItem).toObservable(),
            ResultCombiner(backgroundItem)
        )
    }

    /**
     * Captures the item so every combined pair is built into a Remote for that same background.
     */
    inner class ResultCombiner(private val backgroundItem: BackgroundItem) :
        BiFunction<SegmentationResult, FileBoxResponse, BackgroundLoadResult.Remote> {

        override fun apply(
            segmentationResult: SegmentationResult,
            fileBoxResponse: FileBoxResponse
        ): BackgroundLoadResult.Remote {
            return BackgroundLoadResult.Remote(
                backgroundItem = backgroundItem,
                segmentationResult = segmentationResult,
                fileBoxResponse = fileBoxResponse
            )
        }
    }
}
