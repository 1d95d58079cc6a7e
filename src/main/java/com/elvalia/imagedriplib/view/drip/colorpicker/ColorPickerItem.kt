package com.elvalia.imagedriplib.view.drip.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * One cell of the drip colour row: the colour, whether it is picked and whether it can be picked.
 * The cell bindings (item_color_picker_start/center/end) read its alpha and its round swatch: the
 * colour's gradient, ringed in white while picked.
 */
data class ColorPickerItem(
    val dripColor: DripColor,
    var isSelected: Boolean,
    val isEnabled: Boolean
) {
    /**
     * Disabled colours are drawn at 40% opacity.
     */
    val alpha: Float
        get() = if (isEnabled) 1f else 0.4f

    /**
     * The swatch is rebuilt on every read, so it follows isSelected. The ring here is 4 raw
     * pixels; the background drawables use 2 dp, for example 6 px at density 3.
     */
    val drawable: Drawable
        get() = createSwatch(4)

    fun getBackgroundDrawable(context: Context): Drawable =
        createSwatch((2 * context.resources.displayMetrics.density).toInt())

    fun getAlternateBackgroundDrawable(context: Context): Drawable = getBackgroundDrawable(context)

    private fun createSwatch(ringWidth: Int): Drawable {
        // parseColor throws on a string it cannot read.
        val colors = dripColor.colorList.map { Color.parseColor(it) }.toIntArray()
        return GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
        ).apply {
            shape = GradientDrawable.OVAL
            if (isSelected) setStroke(ringWidth, Color.WHITE)
        }
    }
}
