package com.elvalia.segmentationuilib.views.background.backgroundloader

import android.graphics.Bitmap
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import com.elvalia.segmentationuilib.views.main.segmentation.CompletedSegmentationResult
import resource.DataResource

/**
 * A chosen background together with the segmentation it goes under: an image of the catalogue
 * (its bitmap, or the asset at the item's path), the user's own photo (the item's custom bitmap),
 * or the removal (the person on transparency).
 */
sealed class BackgroundLoadResult(
    open val backgroundItem: BackgroundItem,
    open val dataResource: DataResource<CompletedSegmentationResult>
) {
    /**
     * Of the three results, only this one carries a bitmap, and the data class equality compares
     * backgroundBitmap as well.
     */
    data class AssetBackgroundResult(
        override val backgroundItem: BackgroundItem,
        override val dataResource: DataResource<CompletedSegmentationResult>,
        val backgroundBitmap: Bitmap? = null
    ) : BackgroundLoadResult(backgroundItem, dataResource)

    data class CustomBackgroundResult(
        override val backgroundItem: BackgroundItem,
        override val dataResource: DataResource<CompletedSegmentationResult>
    ) : BackgroundLoadResult(backgroundItem, dataResource)

    /**
     * Same fields as CustomBackgroundResult; only the type tells the two apart.
     */
    data class RemovalBackgroundResult(
        override val backgroundItem: BackgroundItem,
        override val dataResource: DataResource<CompletedSegmentationResult>
    ) : BackgroundLoadResult(backgroundItem, dataResource)
}
