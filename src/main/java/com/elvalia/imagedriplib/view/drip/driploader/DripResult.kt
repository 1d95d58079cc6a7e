/*
 * Models the load state of one drip as a sealed hierarchy whose variant depends on what still has
 * to be fetched. RemoteResult pairs a segmentation result with a file download response and
 * derives its state and progress from both. AssetResult follows segmentation alone, and
 * EmptyResult always reports completion at 100. The loaders in this package map their streams into
 * these variants, and callers read state and progress through the shared abstract methods.
 */
package com.elvalia.imagedriplib.view.drip.driploader

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagedriplib.view.drip.zalvevex.DripItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult

sealed class DripResult(
    private val dripItem: DripItem,
    private val segmentationResult: SegmentationResult
) {
    abstract fun getDripItem(): DripItem

    /**
     * Returns a percentage on a 0 to 100 scale, not a fraction.
     */
    abstract fun getProgress(): Float

    abstract fun isCompleted(): Boolean

    abstract fun isNotStarted(): Boolean

    abstract fun isInProgress(): Boolean

    class RemoteResult(
        private val dripItem: DripItem,
        val segmentationResult: SegmentationResult,
        val fileBoxResponse: FileBoxResponse
    ) : DripResult(dripItem, segmentationResult) {
        override fun getDripItem(): DripItem {
            return dripItem
        }

        override fun isCompleted(): Boolean {
            // Completed only once masking and the download have both finished.
            return segmentationResult is SegmentationResult.Completed && fileBoxResponse is FileBoxResponse.Completed
        }

        override fun isNotStarted(): Boolean {
            // Not started only while both sides are idle, so progress made by either side is
            // not hidden.
            return segmentationResult is SegmentationResult.NotStarted && fileBoxResponse is FileBoxResponse.Started
        }

        override fun isInProgress(): Boolean {
            // True while either side is active. An Error response with segmentation not InProgress
            // leaves this, isCompleted and isNotStarted all false.
            return segmentationResult is SegmentationResult.InProgress || fileBoxResponse is FileBoxResponse.Downloading
        }

        // Average of the masking progress and the file download progress
        override fun getProgress(): Float {
            var fileDownloadProgress = 0f
            var maskingProgress: Float = when (segmentationResult) {
                is SegmentationResult.InProgress -> segmentationResult.progress
                is SegmentationResult.Completed -> {
                    100f
                }
                is SegmentationResult.NotStarted -> {
                    0f
                }
            }

            // Download progress is scaled by 100 and truncated to a whole percent, so 0.456
            // becomes 45f. An Error counts as 0.
            fileDownloadProgress =
                when (fileBoxResponse) {
                    is FileBoxResponse.Downloading -> (fileBoxResponse.progress * 100).toInt().toFloat()
                    is FileBoxResponse.Completed -> 100f
                    is FileBoxResponse.Started -> 0f
                    is FileBoxResponse.Error -> 0f
                }

            // Both sides weigh equally, so masking 60 and download 45 give 52.5. The result
            // reaches 100 only when both reach 100.
            return (maskingProgress + fileDownloadProgress) / 2
        }
    }

    class AssetResult(
        dripItem: DripItem,
        segmentationResult: SegmentationResult
    ) : DripResult(dripItem, segmentationResult) {

        private val dripItem = dripItem
        val segmentationResult = segmentationResult

        override fun getDripItem(): DripItem {
            return dripItem
        }

        override fun isCompleted(): Boolean {
            return segmentationResult is SegmentationResult.Completed
        }

        override fun isNotStarted(): Boolean {
            return segmentationResult is SegmentationResult.NotStarted
        }

        override fun isInProgress(): Boolean {
            return segmentationResult is SegmentationResult.InProgress
        }

        override fun getProgress(): Float {
            // Progress equals masking progress alone, with Completed as 100 and NotStarted as 0.
            return when (segmentationResult) {
                is SegmentationResult.InProgress -> segmentationResult.progress
                is SegmentationResult.Completed -> {
                    100f
                }
                is SegmentationResult.NotStarted -> {
                    0f
                }
            }
        }
    }

    /**
     * Reports completed at 100 whatever segmentation result it holds.
     */
    class EmptyResult(
        dripItem: DripItem,
        segmentationResult: SegmentationResult
    ) : DripResult(dripItem, segmentationResult) {

        private val dripItem = dripItem
        private val segmentationResult = segmentationResult

        override fun getDripItem(): DripItem {
            return dripItem
        }

        override fun isCompleted(): Boolean {
            return true
        }

        override fun isNotStarted(): Boolean {
            return false
        }

        override fun isInProgress(): Boolean {
            return false
        }

        override fun getProgress(): Float {
            return 100f
        }
    }
}
