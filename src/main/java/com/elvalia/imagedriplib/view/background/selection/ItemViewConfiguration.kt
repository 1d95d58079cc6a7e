package com.elvalia.imagedriplib.view.background.selection

import android.view.ViewGroup
import com.elvalia.imagedriplib.R

/**
 * How the drip's list cells draw the picked item: its border style, the stroke width and corner
 * radius (dimension resources) of the rounded start and end cells, and the size of the empty
 * background cell's placeholder.
 */
data class ItemViewConfiguration(
    val borderStyle: BorderStyle,
    val strokeWidthRes: Int = R.dimen.drip_item_stroke_width,
    val cornerRadiusRes: Int = R.dimen.drip_item_corner_radius,
    val placeholderWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val placeholderHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT
) {
    /**
     * A when without else over the sealed class, so a new BorderStyle subtype must supply its
     * colour here.
     */
    val strokeColor: Int
        get() = when (borderStyle) {
            is BorderStyle.Border -> borderStyle.color
        }

    /** Identifies the configuration: equal configurations give equal values. */
    fun configValue(): Int = hashCode()
}

sealed class BorderStyle {
    data class Border(val width: Int = 4, val color: Int) : BorderStyle()
}
