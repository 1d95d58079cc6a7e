/*
 * Anti-aliased white 1px outline, used for the badge border.
 */
package com.elvalia.imagetransformlib.ui.view

import android.graphics.Color
import android.graphics.Paint

class StrokePaint : Paint(ANTI_ALIAS_FLAG) {
    init {
        style = Style.STROKE
        color = Color.WHITE
        strokeWidth = 1f
    }
}
