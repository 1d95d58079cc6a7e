package com.elvalia.maskeditlib.ui

import android.graphics.Bitmap

/**
 * The mask as the user left it in the mask editor (ALPHA_8, the photo's size).
 */
data class MaskEditFragmentResultData(val maskBitmap: Bitmap)
