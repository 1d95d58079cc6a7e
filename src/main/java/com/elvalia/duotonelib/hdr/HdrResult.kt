package com.elvalia.duotonelib.hdr

import android.graphics.Bitmap

/**
 * The state of the duotone screen's photo: loading, ready (with the key it was loaded under), or
 * failed.
 */
sealed class HdrResult {
    /**
     * Loading is the state every HdrFilterLoader starts in.
     */
    object Loading : HdrResult()
    data class Ready(val bitmap: Bitmap, val key: String) : HdrResult()
    data class Failed(val throwable: Throwable) : HdrResult()
}
