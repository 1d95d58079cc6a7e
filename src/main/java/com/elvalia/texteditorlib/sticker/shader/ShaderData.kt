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
        val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) : ShaderData() {

        val firstColor: Int
            get() = android.graphics.Color.parseColor(colors.first())

        override fun createShader(rect: RectF): Shader {
            val stops = colors.map { android.graphics.Color.parseColor(it) }.toIntArray()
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
            val colorStops = if (stops.size == 1) intArrayOf(stops[0], stops[0]) else stops
            return LinearGradient(x0, y0, x1, y1, colorStops, null, Shader.TileMode.CLAMP)
        }
    }

    data class Pattern(val name: String, val bitmap: Bitmap?) : ShaderData() {

        override fun createShader(rect: RectF): Shader? =
            bitmap?.let { BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
    }
}
