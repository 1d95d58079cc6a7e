/*
 * Anti-aliased white text of size 30, centred so drawText's x marks the middle.
 */
package com.elvalia.imagetransformlib.ui.view

import android.graphics.Color
import android.graphics.Paint

class TextPaint2 : Paint(ANTI_ALIAS_FLAG) {
    init {
        textSize = 30f
        color = Color.WHITE
        textAlign = Align.CENTER
    }
}
