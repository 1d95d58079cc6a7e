package com.elvalia.imagefilterlib

import android.graphics.Bitmap

/** What the filter editor hands a collage photo back with: the filtered photo and the filter it took. */
data class FilterFragmentResultData(val bitmap: Bitmap, val filterConfig: PresetFilterConfig)
