/*
 * Downloads an item's poster files, then runs segmentation and the GPU filter, emitting a
 * RemoteResult at each step. Until the download response is Completed, only segmentation runs, and
 * its results report zero filter progress. On completion, the downloaded local paths are written
 * into the item's data before the filter stream is built, because GPUImageLoader reads those
 * fields to find REMOTE files.
 */
package com.elvalia.imageposterlib.itemloader

import com.elvalia.filebox.core.FileRecord
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imageposterlib.gpuimage.FilterResult
import com.elvalia.imageposterlib.gpuimage.GPUImageLoader
import com.elvalia.imageposterlib.zalvevex.BaseItem
import com.elvalia.imageposterlib.segmentation.SegmentationLoader
import app.poster.files.PosterFileLoader
import io.reactivex.Observable

class RemoteItemLoader(
    private val segmentationLoader: SegmentationLoader,
    private val itemDataDownloader: PosterFileLoader,
    private val gpuImageLoader: GPUImageLoader
) {

    @Suppress("UNCHECKED_CAST")
    fun loadItem(item: BaseItem): Observable<InfiniteScrollListener.RemoteResult> {

        return itemDataDownloader.loadPosterFiles(item.data)
            .toObservable()
            .flatMap { fileBoxResponse ->


                if (fileBoxResponse is FileBoxResponse.Completed) {

                    // get lut and acv loaded files
                    (fileBoxResponse.records as Iterable<FileRecord>).forEach {
                        // Here lutFilePath and acvFilePath hold URLs. A record whose url matches
                        // one of them has its local filePath stored in the matching remote field.
                        // A record that matches the lut URL is not also checked against the acv
                        // URL.
                        if (it.url == item.data.lutFilePath) {
                            item.data.lutRemoteFilePath = it.filePath
                        } else if (it.url == item.data.acvFilePath) {
                            item.data.acvRemoteFilePath = it.filePath
                        }
                    }

                    // segmentation stream
                    val segmentationStream = segmentationLoader.loadSegmentation()

                    // gpu image stream
                    val gpuImageStream = gpuImageLoader.applyFilter(item.data)

                    // Each RemoteResult carries the Completed response together with the latest
                    // segmentation and filter values.
                    return@flatMap Observable
                        .combineLatest(segmentationStream, gpuImageStream) { segmentationResult, filterResult ->
                            InfiniteScrollListener.RemoteResult(item, segmentationResult, filterResult, fileBoxResponse)
                        }

                } else {

                    // segmentation stream
                    val segmentationStream = segmentationLoader.loadSegmentation()

                    // Each response that is not Completed starts its own segmentation stream, and
                    // its results report Running(0) so the filter shows as not yet started.
                    return@flatMap segmentationStream
                        .map { segmentationResult ->
                            InfiniteScrollListener.RemoteResult(item, segmentationResult, FilterResult.Running(progress = 0), fileBoxResponse)
                        }

                }
            }
    }
}
