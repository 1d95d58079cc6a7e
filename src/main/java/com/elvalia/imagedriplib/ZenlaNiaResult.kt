package com.elvalia.imagedriplib

import android.graphics.Bitmap

/**
 * The drip editor's result: the picture and the file it was saved to (ZenlaNiaActivity hands
 * the path on).
 */
data class ZenlaNiaResult(val bitmap: Bitmap?, val savePath: String?)
