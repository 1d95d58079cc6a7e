package com.elvalia.imagefxlib.selection

import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.elvalia.imagefxlib.R

/**
 * How the items of the FX list look: their size in pixels, corner radius (a dimension resource),
 * selection mark, and the icon (with its tint) a loaded item shows.
 */
data class FxItemViewConfiguration(
    val itemWidth: Int = defaultItemSize(),
    val itemHeight: Int = defaultItemSize(),
    @DimenRes val itemRadius: Int = R.dimen.imagefxlib_item_radius,
    val selectionIndicator: SelectionIndicator = SelectionIndicator.Border(
        (2 * Resources.getSystem().displayMetrics.density).toInt(),
        Color.WHITE
    ),
    @DrawableRes val readyIcon: Int = R.drawable.imagefxlib_ic_ready,
    @ColorInt val readyIconTint: Int = Color.WHITE
) {

    fun id(): Int = readyIcon

    fun index(): Int = readyIconTint

    private companion object {
        /**
         * Defaults use the system density, not a context's. At density 2.75, 56 dp is 154 px and
         * the 2 dp border is 5 px, both truncated.
         */
        fun defaultItemSize(): Int = (56 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
