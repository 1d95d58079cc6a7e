/*
 * Turns each update of the person mask stream into an asset load result for the given portrait.
 * The result counts as selected only once segmentation has succeeded.
 */
package com.elvalia.portraitlib.view.portrait.portraitloader

import com.elvalia.portraitlib.view.main.segmentation.SegmentationLoader
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitItem
import io.reactivex.Observable

/**
 * An asset portrait needs only the person mask.
 */
internal class AssetPortraitLoader(private val segmentationLoader: SegmentationLoader) {
    fun load(portrait: PortraitItem): Observable<PortraitLoadResult> =
        segmentationLoader.getResultStream().map { PortraitLoadResult.Asset(portrait, it) }
}
