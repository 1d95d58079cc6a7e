/*
 * Emits a single Empty result and completes, without waiting for segmentation. The empty item is
 * therefore selected at once and has no overlay.
 */
package com.elvalia.portraitlib.view.portrait.portraitloader

import com.elvalia.portraitlib.view.main.segmentation.SegmentationLoader
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitItem
import io.reactivex.Observable

/**
 * No portrait overlay: done at once.
 */
internal class EmptyPortraitLoader(private val segmentationLoader: SegmentationLoader) {
    fun load(portrait: PortraitItem): Observable<PortraitLoadResult> =
        Observable.just(PortraitLoadResult.Empty(portrait))
}
