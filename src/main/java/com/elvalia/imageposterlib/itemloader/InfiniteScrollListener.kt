package com.elvalia.imageposterlib.itemloader

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imageposterlib.gpuimage.FilterResult
import com.elvalia.imageposterlib.segmentation.SegmentationResult
import com.elvalia.imageposterlib.zalvevex.BaseItem

/**
 * What an item loader gives for a template: the person's mask and the filtered photo, and for a
 * remote template the state of its files' download.
 */
sealed class InfiniteScrollListener(open val item: BaseItem) {

    /**
     * A template from the assets, so there are no files to download.
     */
    data class AssetResult(
        override val item: BaseItem,
        val segmentationResult: SegmentationResult,
        val filterResult: FilterResult
    ) : InfiniteScrollListener(item)

    /**
     * A remote template; fileBoxResponse is the state of its files' download.
     */
    data class RemoteResult(
        override val item: BaseItem,
        val segmentationResult: SegmentationResult,
        val filterResult: FilterResult,
        val fileBoxResponse: FileBoxResponse
    ) : InfiniteScrollListener(item)
}
