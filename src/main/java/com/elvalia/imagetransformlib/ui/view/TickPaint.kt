/*
 * Anti-aliased, filled white paint for the ruler's ticks and zero dot.
 */
package com.elvalia.imagetransformlib.ui.view

import android.graphics.Color
import android.graphics.Paint

class TickPaint : Paint(Paint.ANTI_ALIAS_FLAG) {

    init {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
}
