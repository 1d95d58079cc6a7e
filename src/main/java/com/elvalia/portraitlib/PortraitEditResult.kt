package com.elvalia.portraitlib

import android.graphics.Bitmap
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData

/** A mask edit request: what the mask editor opens with. */
data class PortraitEditResult(
    val maskEditFragmentRequestData: MaskEditFragmentRequestData,
    val originalBitmap: Bitmap?,
    val maskBitmap: Bitmap?
)
