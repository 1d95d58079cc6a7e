/*
 * Pairs the given mask item with each result the HDR filter loader emits, wrapping it as an
 * HDR-only load result without downloading any mask data.
 */
package com.elvalia.doubleexposurelib.maskloader

import com.elvalia.doubleexposurelib.hdr.HdrFilterLoader
import com.elvalia.doubleexposurelib.zalvevex.MaskItem
import io.reactivex.Observable

class AssetMaskLoader(val hdrFilterLoader: HdrFilterLoader) {

    fun loadMask(maskItem: MaskItem): Observable<MaskLoadResult.HdrMaskLoadResult> {
        return hdrFilterLoader.observe().map { hdrResult ->
            MaskLoadResult.HdrMaskLoadResult(maskItem, hdrResult)
        }
    }


}
