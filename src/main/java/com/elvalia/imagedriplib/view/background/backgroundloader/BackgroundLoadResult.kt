/*
 * Models the load status of one background item as a sealed hierarchy whose subclasses derive
 * progress and ready, idle and in-progress flags from the states they hold. Empty ignores its
 * state and is always done, Segmentation follows the segmentation state alone, and Remote combines
 * that state with a FileBox download response. The loaders emit a new instance for each upstream
 * change, so each object is a fixed snapshot whose flags callers read.
 */
package com.elvalia.imagedriplib.view.background.backgroundloader

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundItem
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult

/**
 * Both constructor values are private to this base class; each subclass keeps its own copies and
 * exposes them through its own getters.
 */
sealed class BackgroundLoadResult(
    private val backgroundItem: BackgroundItem,
    private val segmentationResult: SegmentationResult
) {

    class Empty(
        private val backgroundItem: BackgroundItem,
        private val segmentationResult: SegmentationResult
    ) : BackgroundLoadResult(
        backgroundItem = backgroundItem,
        segmentationResult = segmentationResult
    ) {
        /**
         * These are fixed values: an empty background counts as finished regardless of the
         * segmentation state it was built with.
         */
        override fun getProgress() = 100F
        override fun isReady() = true
        override fun isIdle() = false
        override fun isInProgress() = false
        override fun getBackgroundItem() = backgroundItem
    }

    class Segmentation(
        private val backgroundItem: BackgroundItem,
        private val segmentationResult: SegmentationResult
    ) : BackgroundLoadResult(
        backgroundItem = backgroundItem,
        segmentationResult = segmentationResult
    ) {
        /**
         * InProgress progress is passed through unchanged and the end states are pinned to 0 and
         * 100, so the range follows whatever scale InProgress reports.
         */
        override fun getProgress(): Float = when (val it = getSegmentationResult()) {
            is SegmentationResult.InProgress -> it.progress
            is SegmentationResult.Completed -> 100f
            is SegmentationResult.NotStarted -> 0f
        }

        /**
         * Exactly one of the three flags is true, because each one matches one of the three
         * segmentation states.
         */
        override fun isReady() = getSegmentationResult() is SegmentationResult.Completed
        override fun isIdle() = getSegmentationResult() is SegmentationResult.NotStarted
        override fun isInProgress() = getSegmentationResult() is SegmentationResult.InProgress

        fun getSegmentationResult(): SegmentationResult = segmentationResult
        override fun getBackgroundItem() = backgroundItem
    }

    class Remote(
        private val backgroundItem: BackgroundItem,
        private val segmentationResult: SegmentationResult,
        private val fileBoxResponse: FileBoxResponse
    ) : BackgroundLoadResult(
        backgroundItem = backgroundItem,
        segmentationResult = segmentationResult
    ) {

        // Average of the segmentation progress and the download progress
        override fun getProgress(): Float {
            val segmentationProgress = when (val it = getSegmentationResult()) {
                is SegmentationResult.InProgress -> it.progress
                is SegmentationResult.Completed -> 100f
                is SegmentationResult.NotStarted -> 0f
            }

            // Download progress is multiplied by 100 and truncated to a whole number, so 0.456
            // becomes 45; a failed download counts as 0, the same as one that has just started.
            val fileBoxProgress = when (val it = getFileBoxResponse()) {
                is FileBoxResponse.Downloading -> (it.progress * 100).toInt().toFloat()
                is FileBoxResponse.Completed -> 100f
                is FileBoxResponse.Started -> 0f
                is FileBoxResponse.Error -> 0f
            }

            // With segmentation InProgress at 30 and the download at 45, this returns 37.5;
            // Completed on both sides gives 100.
            return (segmentationProgress + fileBoxProgress) / 2
        }

        override fun isReady(): Boolean {
            val isSegmentationReady = when (val it = getSegmentationResult()) {
                is SegmentationResult.InProgress -> false
                is SegmentationResult.Completed -> true
                is SegmentationResult.NotStarted -> false
            }

            val isFileBoxReady = when (val it = getFileBoxResponse()) {
                is FileBoxResponse.Downloading -> false
                is FileBoxResponse.Completed -> true
                is FileBoxResponse.Started -> false
                is FileBoxResponse.Error -> false
            }

            // Ready needs both sides completed, so an Error download keeps this snapshot from
            // being ready.
            return isSegmentationReady && isFileBoxReady
        }

        /**
         * Unlike Segmentation, all three flags can be false at once, for example with segmentation
         * Completed while the download is still Started; an Error download counts as not started
         * here.
         */
        override fun isIdle(): Boolean {
            val isSegmentationReady = when (getSegmentationResult()) {
                is SegmentationResult.InProgress -> false
                is SegmentationResult.Completed -> false
                is SegmentationResult.NotStarted -> true
            }

            val isFileBoxReady = when (getFileBoxResponse()) {
                is FileBoxResponse.Downloading -> false
                is FileBoxResponse.Completed -> false
                is FileBoxResponse.Started -> true
                is FileBoxResponse.Error -> true
            }

            // Idle only while both sides have not started, so progress made by either side is
            // not hidden.
            return isSegmentationReady && isFileBoxReady
        }

        override fun isInProgress(): Boolean {
            val isSegmentationReady = when (getSegmentationResult()) {
                is SegmentationResult.InProgress -> true
                is SegmentationResult.Completed -> false
                is SegmentationResult.NotStarted -> false
            }

            val isFileBoxReady = when (getFileBoxResponse()) {
                is FileBoxResponse.Downloading -> true
                is FileBoxResponse.Completed -> false
                is FileBoxResponse.Started -> false
                is FileBoxResponse.Error -> false
            }

            // Either side moving makes the whole result in progress, even while the other side is
            // Completed or Error.
            return isSegmentationReady || isFileBoxReady
        }

        override fun getBackgroundItem() = backgroundItem

        fun getSegmentationResult(): SegmentationResult = segmentationResult
        fun getFileBoxResponse(): FileBoxResponse = fileBoxResponse
    }

    abstract fun getProgress(): Float
    abstract fun isReady(): Boolean
    abstract fun isIdle(): Boolean
    abstract fun isInProgress(): Boolean
    abstract fun getBackgroundItem(): BackgroundItem
}
