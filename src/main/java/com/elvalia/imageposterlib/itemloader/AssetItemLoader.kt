/*
 * Loads a bundled item by running segmentation and the GPU filter on its data side by side.
 * combineLatest waits until both have emitted once, then builds a new AssetResult whenever either
 * emits, so each Running tick yields one result.
 */
package com.elvalia.imageposterlib.itemloader

import com.elvalia.imageposterlib.gpuimage.GPUImageLoader
import com.elvalia.imageposterlib.zalvevex.BaseItem
import com.elvalia.imageposterlib.segmentation.SegmentationLoader
import io.reactivex.Observable

class AssetItemLoader(private val segmentationLoader: SegmentationLoader, private val gpuImageLoader: GPUImageLoader) {

    fun loadItem(item: BaseItem): Observable<InfiniteScrollListener.AssetResult> {

        val segmentationStream = segmentationLoader.loadSegmentation()
        val gpuImageStream = gpuImageLoader.applyFilter(item.data)

        return Observable.combineLatest(segmentationStream, gpuImageStream) { segmentationResult, filterResult ->
            InfiniteScrollListener.AssetResult(item, segmentationResult, filterResult)
        }
    }
}
