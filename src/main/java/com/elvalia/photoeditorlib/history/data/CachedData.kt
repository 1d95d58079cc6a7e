package com.elvalia.photoeditorlib.history.data

import android.graphics.Bitmap

/**
 * One history step: its bitmap and the info it is cached under.
 */
data class CachedData(val bitmap: Bitmap?, val cachedInfo: CachedInfo)
