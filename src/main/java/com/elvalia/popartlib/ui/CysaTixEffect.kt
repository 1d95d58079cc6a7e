package com.elvalia.popartlib.ui

import com.elvalia.popartlib.hdr.SegmentationState

/**
 * The segmentation state as the pop art layout binds it: loading while the person mask is made.
 */
class CysaTixEffect(val state: SegmentationState?) {

    fun isLoading(): Boolean = state is SegmentationState.Loading

    companion object {
        /**
         * A field for Java and binding expressions. Its null state reads as not loading.
         */
        @JvmField
        val Empty = CysaTixEffect(null)
    }
}
