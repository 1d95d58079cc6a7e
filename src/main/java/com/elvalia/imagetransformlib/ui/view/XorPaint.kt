/*
 * Anti-aliased paint using XOR, so the icon and the circle cancel where both are opaque.
 */
package com.elvalia.imagetransformlib.ui.view

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class XorPaint : Paint(ANTI_ALIAS_FLAG) {
    init {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
    }
}
