/*
 * Loads a remote drip by running segmentation and the drip file download side by side and merging
 * them into RemoteResult values. combineLatest emits nothing until both streams have emitted at
 * least once. After that it emits a new RemoteResult whenever either stream changes, built by
 * ResultCombiner from the latest pair.
 */
package com.elvalia.imagedriplib.view.drip.driploader

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagedriplib.view.drip.zalvevex.DripItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationLoader
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.drip.files.DripDataDownloader

class RemoteDripLoader(
    private val segmentationLoader: SegmentationLoader,
    private val dripDataDownloader: DripDataDownloader
) {

    fun loadDrip(dripItem: DripItem): Observable<DripResult.RemoteResult> {

        val segmentationResultStream: Observable<SegmentationResult> = segmentationLoader.loadSegmentationResult()

        // The download stream is converted with toObservable so both inputs match the Observable
        // types combineLatest takes.
        val fileBoxResponseStream: Observable<FileBoxResponse> =
            dripDataDownloader.loadDripFiles(dripItem)
                .toObservable()

        return Observable.combineLatest(
            segmentationResultStream,
            fileBoxResponseStream,
            ResultCombiner(dripItem)
        )
    }

    inner class ResultCombiner constructor(private val dripItem: DripItem) :
        BiFunction<SegmentationResult, FileBoxResponse, DripResult.RemoteResult> {

        override fun apply(
            segmentationResult: SegmentationResult,
            fileBoxResponse: FileBoxResponse
        ): DripResult.RemoteResult {

            // A fresh RemoteResult is built for each emission from the latest pair, and all of
            // them share the same dripItem.
            return DripResult.RemoteResult(
                dripItem,
                segmentationResult,
                fileBoxResponse
            )
        }
    }
}
