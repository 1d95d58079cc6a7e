/*
 * Anti-aliased solid white fill, used for the reset circle.
 */
package com.elvalia.imagetransformlib.ui.view

import android.graphics.Color
import android.graphics.Paint

class FillPaint : Paint(ANTI_ALIAS_FLAG) {
    init {
        style = Style.FILL
        color = Color.WHITE
        strokeWidth = 1f
    }
}
