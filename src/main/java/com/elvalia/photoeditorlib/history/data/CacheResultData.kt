package com.elvalia.photoeditorlib.history.data

import android.graphics.Bitmap

/**
 * The bitmap of the history step that was loaded.
 */
data class CacheResultData(val bitmap: Bitmap?)
