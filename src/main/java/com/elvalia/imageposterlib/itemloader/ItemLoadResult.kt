/*
 * Models a poster template's load state and derives it from a loader result. from first checks for
 * a failure in segmentation, in filtering or in the remote download. It then reports Loading with
 * a combined percentage until every part has finished, and finally builds Asset or Cached with the
 * mask and the filtered bitmap. isError, isLoading and getProgress answer from the subtype alone.
 */
package com.elvalia.imageposterlib.itemloader

import android.graphics.Bitmap
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRecord
import com.elvalia.imageposterlib.segmentation.SegmentationResult
import com.elvalia.imageposterlib.zalvevex.BaseItem

/**
 * The state of a template's load as the list and the poster view use it: loading (with a
 * percentage), ready from the assets or from downloaded files (with the person's mask and the
 * filtered photo), the empty template, or failed.
 */
sealed class ItemLoadResult(open val itemData: BaseItem) {

    data class Loading(override val itemData: BaseItem, val percent: Float) : ItemLoadResult(itemData)

    data class Asset(
        override val itemData: BaseItem,
        val mask: Bitmap,
        val filteredBitmap: Bitmap
    ) : ItemLoadResult(itemData)

    data class Cached(
        override val itemData: BaseItem,
        val downloadResult: DownloadResult,
        val mask: Bitmap,
        val filteredBitmap: Bitmap
    ) : ItemLoadResult(itemData)

    data class Default(override val itemData: BaseItem) : ItemLoadResult(itemData)

    data class Error(override val itemData: BaseItem, val throwable: Throwable) : ItemLoadResult(itemData)

    /**
     * The downloaded files of a remote template.
     */
    data class DownloadResult(val items: List<DownloadedFile>)

    data class DownloadedFile(val fileRecord: FileRecord)

    fun isError(): Boolean = this is Error

    fun isLoading(): Boolean = this is Loading

    /**
     * Every state other than Loading, Error and Default included, reports 100.
     */
    fun getProgress(): Float = (this as? Loading)?.percent ?: 100f

    companion object {

        /**
         * Folds a loader's result: an error anywhere fails the template; it is ready once the mask
         * and the filtered photo (and for a remote template its files) are there.
         */
        fun from(result: InfiniteScrollListener): ItemLoadResult {
            val segmentation = result.segmentationResult()
            val filter = result.filterResult()
            // Errors are checked before progress, segmentation first, so a failure wins even while
            // another part is still running.
            if (segmentation is SegmentationResult.Error) return Error(result.item, segmentation.throwable)
            if (filter is com.elvalia.imageposterlib.gpuimage.FilterResult.Error) return Error(result.item, filter.throwable)
            if (result is InfiniteScrollListener.RemoteResult && result.fileBoxResponse is FileBoxResponse.Error) {
                return Error(result.item, result.fileBoxResponse.throwable)
            }
            // This is null unless the filter succeeded.
            val filtered = (filter as? com.elvalia.imageposterlib.gpuimage.FilterResult.Success)?.filterAppliedBitmap
            // Ready needs all three parts: a completed mask, a filtered bitmap and, for a remote
            // template, finished files.
            if (segmentation !is SegmentationResult.Completed || filtered == null ||
                (result is InfiniteScrollListener.RemoteResult && result.fileBoxResponse !is FileBoxResponse.Completed)
            ) {
                // The download fills 0–50 and the filtering fills 50–100: a download at 60 shows
                // 30 and a filter at 40 shows 70. The download takes precedence, and any other
                // case, such as segmentation still running, shows 0.
                val progress = when {
                    result is InfiniteScrollListener.RemoteResult && result.fileBoxResponse is FileBoxResponse.Downloading ->
                        result.fileBoxResponse.progress / 2f
                    filter is com.elvalia.imageposterlib.gpuimage.FilterResult.Running -> 50f + filter.progress / 2f
                    else -> 0f
                }
                return Loading(result.item, progress)
            }
            // The cast to Completed cannot fail here, because a remote result without it has
            // already returned Loading; segmentation is known to be Completed for the same reason.
            return when (result) {
                is InfiniteScrollListener.AssetResult -> Asset(result.item, segmentation.mask, filtered)
                is InfiniteScrollListener.RemoteResult -> Cached(
                    result.item,
                    DownloadResult((result.fileBoxResponse as FileBoxResponse.Completed).records.map { DownloadedFile(it) }),
                    segmentation.mask,
                    filtered
                )
            }
        }

        /**
         * The two result types hold these fields separately, so these helpers read them from
         * either type.
         */
        private fun InfiniteScrollListener.segmentationResult() = when (this) {
            is InfiniteScrollListener.AssetResult -> segmentationResult
            is InfiniteScrollListener.RemoteResult -> segmentationResult
        }

        private fun InfiniteScrollListener.filterResult() = when (this) {
            is InfiniteScrollListener.AssetResult -> filterResult
            is InfiniteScrollListener.RemoteResult -> filterResult
        }
    }
}
