/*
 * Joins the HDR filter loader's stream with the mask file download for one mask item, emitting a
 * combined load result whenever either side emits. ResultCombiner keeps the mask item and packs
 * the latest HDR result and download response together.
 */
package com.elvalia.doubleexposurelib.maskloader

import com.elvalia.doubleexposurelib.hdr.HdrFilterLoader
import com.elvalia.doubleexposurelib.hdr.HdrResult
import com.elvalia.doubleexposurelib.zalvevex.MaskItem
import com.elvalia.filebox.core.FileBoxResponse
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import cybenia.MaskDownloader

class CombinedMaskLoader(
    private val hdrFilterLoader: HdrFilterLoader,
    private val maskDataDownloader: MaskDownloader
) {

    fun loadMask(maskItem: MaskItem): Observable<MaskLoadResult.CombinedMaskLoadResult> {
        // combineLatest emits nothing until both sources have emitted at least once;
        // distinctUntilChanged drops a download response equal to the one before it, so repeats
        // don't emit again.
        return Observable.combineLatest(
            hdrFilterLoader.observe(),
            maskDataDownloader.downloadMask(maskItem).toObservable().distinctUntilChanged(),
            ResultCombiner(maskItem)
        )
    }

    inner class ResultCombiner(private val maskItem: MaskItem) :
        BiFunction<HdrResult, FileBoxResponse, MaskLoadResult.CombinedMaskLoadResult>{
        override fun apply(
            hdrResult: HdrResult,
            fileBoxResponse: FileBoxResponse
        ): MaskLoadResult.CombinedMaskLoadResult {
            return MaskLoadResult.CombinedMaskLoadResult(maskItem, hdrResult, fileBoxResponse)
        }
    }
}
