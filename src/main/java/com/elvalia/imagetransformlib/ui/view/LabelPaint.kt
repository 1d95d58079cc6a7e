/*
 * Anti-aliased, white, centre-aligned text paint for the ruler's degree labels; AngleView may
 * change its size.
 */
package com.elvalia.imagetransformlib.ui.view

import android.graphics.Color
import android.graphics.Paint

class LabelPaint : Paint(Paint.ANTI_ALIAS_FLAG) {

    init {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.WHITE
        textSize = 30f
        textAlign = Paint.Align.CENTER
    }
}
