package com.elvalia.popartlib.ui

import android.graphics.Bitmap
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData

/**
 * The mask editor request of the pop art screen: the request data with the photo and its person mask.
 */
data class CysaTixEditRequest(
    val requestData: MaskEditFragmentRequestData,
    val currentMaskBitmap: Bitmap?,
    val faceBlurBitmap: Bitmap?
)
