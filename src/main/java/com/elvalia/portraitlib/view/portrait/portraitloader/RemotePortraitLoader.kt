/*
 * Joins the person mask stream with the portrait's overlay download to produce remote load results
 * for one portrait.
 */
package com.elvalia.portraitlib.view.portrait.portraitloader

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.portraitlib.view.main.segmentation.SegmentationLoader
import com.elvalia.portraitlib.view.main.segmentation.SegmentationResult
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitItem
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import storage.PortraitStorage

/**
 * A remote portrait needs the person mask and its downloaded overlay image; every update of
 * either gives a new result.
 */
internal class RemotePortraitLoader(
    private val segmentationLoader: SegmentationLoader,
    private val portraitStorage: PortraitStorage
) {
    /**
     * combineLatest emits nothing until both sources have emitted once, then emits on every update
     * of either. For example, a finished mask paired with a download still running gives an
     * unselected result with no overlay path.
     */
    fun load(portrait: PortraitItem): Observable<PortraitLoadResult> =
        Observable.combineLatest(
            segmentationLoader.getResultStream(),
            portraitStorage.loadPortrait(portrait).toObservable(),
            BiFunction<SegmentationResult, FileBoxResponse, PortraitLoadResult> { segmentation, file ->
                PortraitLoadResult.Remote(portrait, segmentation, file)
            }
        )
}
