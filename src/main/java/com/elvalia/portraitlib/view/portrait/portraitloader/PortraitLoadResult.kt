package com.elvalia.portraitlib.view.portrait.portraitloader

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.portraitlib.view.main.segmentation.SegmentationResult
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitItem

/**
 * A portrait's load: the person mask it is drawn around and, for remote portraits, its download.
 * isSelected is true once everything the overlay needs is in place.
 */
sealed class PortraitLoadResult(val portraitDataModel: PortraitItem) {

    abstract val isSelected: Boolean

    /** The overlay image: an asset path, a downloaded file, or none. */
    abstract val overlayPath: String?

    abstract val isAsset: Boolean

    /**
     * There is no overlay to wait for, so it counts as selected at once.
     */
    class Empty(portrait: PortraitItem) : PortraitLoadResult(portrait) {
        override val isSelected = true
        override val overlayPath: String? = null
        override val isAsset = false
    }

    internal class Asset(
        portrait: PortraitItem,
        val segmentationResult: SegmentationResult
    ) : PortraitLoadResult(portrait) {
        /**
         * Only a finished mask selects it. Progress and error leave it unselected.
         */
        override val isSelected = segmentationResult is SegmentationResult.SegmentationSuccess
        override val overlayPath: String? = portrait.portraitUrl
        override val isAsset = true
    }

    internal class Remote(
        portrait: PortraitItem,
        val segmentationResult: SegmentationResult,
        val fileBoxResponse: FileBoxResponse
    ) : PortraitLoadResult(portrait) {
        /**
         * Both the mask and the download must be done before it counts as selected.
         */
        override val isSelected = segmentationResult is SegmentationResult.SegmentationSuccess &&
            fileBoxResponse is FileBoxResponse.Completed
        /**
         * Null until the download completes.
         */
        override val overlayPath: String? = (fileBoxResponse as? FileBoxResponse.Completed)?.record?.filePath
        override val isAsset = false
    }
}
