/*
 * Turns a text part's paint description into an android Shader for a given rect. Color builds a
 * LinearGradient across the rect from its hex stops, and Pattern tiles its bitmap. The rect only
 * places a gradient's end points, and callers get null when a pattern has no bitmap.
 */
package com.elvalia.texteditorlib.sticker.shader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable

/**
 * What a text part (font, stroke, background, shadow) is painted with: a colour (two or more equal
 * stops read as flat, distinct stops as a gradient along the orientation) or a pattern bitmap.
 */
sealed class ShaderData {

    abstract fun createShader(rect: RectF): Shader?

    data class Color(
        val colors: ArrayList<String>,
        val orientation: GradientDrawable.Orientation,
        val name: String?
    ) : ShaderData() {

        constructor(colors: ArrayList<String>) : this(colors, GradientDrawable.Orientation.LEFT_RIGHT, null)

        constructor(colors: ArrayList<String>, orientation: GradientDrawable.Orientation) : this(colors, orientation, null)

        /**
         * The form the Java presets call (alvimex.ShadowColorPresets): the arguments whose bit is
         * set in defaultMask (bit 1 orientation, bit 2 name) take their defaults.
         */
        constructor(
            colors: ArrayList<String>,
            orientation: GradientDrawable.Orientation?,
            name: String?,
            defaultMask: Int,
            @Suppress("UNUSED_PARAMETER") marker: kotlin.jvm.internal.DefaultConstructorMarker?
        ) : this(
            colors,
            if (defaultMask and 2 != 0 || orientation == null) GradientDrawable.Orientation.LEFT_RIGHT else orientation,
            if (defaultMask and 4 != 0) null else name
        )

        // Throws when colors is empty or when its first entry is not a colour Color.parseColor
        // accepts.
        val firstColor: Int
            get() = android.graphics.Color.parseColor(colors.first())

        override fun createShader(rect: RectF): Shader {
            val stops = colors.map { android.graphics.Color.parseColor(it) }.toIntArray()
            // Start and end points per orientation: TL_BR over (0,0,100,50) runs from (0,0) to
            // (100,50). LEFT_RIGHT and any orientation not listed run along the top edge from left
            // to right.
            val (x0, y0, x1, y1) = when (orientation) {
                GradientDrawable.Orientation.TOP_BOTTOM -> listOf(rect.left, rect.top, rect.left, rect.bottom)
                GradientDrawable.Orientation.BOTTOM_TOP -> listOf(rect.left, rect.bottom, rect.left, rect.top)
                GradientDrawable.Orientation.RIGHT_LEFT -> listOf(rect.right, rect.top, rect.left, rect.top)
                GradientDrawable.Orientation.TR_BL -> listOf(rect.right, rect.top, rect.left, rect.bottom)
                GradientDrawable.Orientation.BL_TR -> listOf(rect.left, rect.bottom, rect.right, rect.top)
                GradientDrawable.Orientation.BR_TL -> listOf(rect.right, rect.bottom, rect.left, rect.top)
                GradientDrawable.Orientation.TL_BR -> listOf(rect.left, rect.top, rect.right, rect.bottom)
                else -> listOf(rect.left, rect.top, rect.right, rect.top)
            }
            // LinearGradient needs at least two colours, so a single stop is doubled into a flat
            // fill; null positions spread the stops evenly.
            val colorStops = if (stops.size == 1) intArrayOf(stops[0], stops[0]) else stops
            return LinearGradient(x0, y0, x1, y1, colorStops, null, Shader.TileMode.CLAMP)
        }
    }

    /**
     * The rect is not used: the bitmap repeats in both directions from the shader's origin, and
     * without a bitmap there is no shader.
     */
    data class Pattern(val name: String, val bitmap: Bitmap?) : ShaderData() {

        override fun createShader(rect: RectF): Shader? =
            bitmap?.let { BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
    }
}
