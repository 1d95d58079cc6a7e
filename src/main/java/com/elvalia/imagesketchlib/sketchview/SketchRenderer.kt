/*
 * Turns a photo into a new ARGB_8888 bitmap of the same size, and SKETCH_NONE returns a plain
 * copy. render first makes a 0..255 grey value per pixel. It then either builds the pencil drawing
 * through blur, or builds an edge map through edges and composes that map pixel by pixel with the
 * mode's effect. colorAt gives one line colour per column, mix blends channels and darken dims the
 * photo. No state is kept between calls.
 */
package com.elvalia.imagesketchlib.sketchview

import android.graphics.Bitmap
import android.graphics.Color

import com.elvalia.imagesketchlib.SketchMode
import com.elvalia.imagesketchlib.colorview.SketchColorData
import com.elvalia.imagesketchlib.colorview.SketchColorType
import com.elvalia.imagesketchlib.util.HexColorParser

import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Computes the sketch of a photo: the edge lines (Sobel) of its grey image in the chosen colour,
 * laid over the darkened photo or a plain background as the mode says, or a pencil drawing
 * (colour dodge of the grey image with its blurred negative) on paper of the colour for SKETCH_BG. [strength] (0..100,
 * the start-point slider) lowers the edge threshold, so more and thicker lines show.
 */
object SketchRenderer {

    fun render(photo: Bitmap, mode: SketchMode, strength: Float, color: SketchColorData?): Bitmap {
        val w = photo.width
        val h = photo.height
        val src = IntArray(w * h)
        photo.getPixels(src, 0, w, 0, 0, w, h)
        if (mode == SketchMode.SKETCH_NONE) return photo.copy(Bitmap.Config.ARGB_8888, true)

        // Integer luma: the weights 299/587/114 sum to 1000, so white gives 255 and black gives 0,
        // and alpha is ignored.
        val gray = IntArray(w * h) { (Color.red(src[it]) * 299 + Color.green(src[it]) * 587 + Color.blue(src[it]) * 114) / 1000 }
        val out = IntArray(w * h)
        val first = IntArray(w) { x -> colorAt(color, x, w, false) }
        val second = IntArray(w) { x -> colorAt(color, x, w, true) }

        if (mode == SketchMode.SKETCH_BG) {
            // The blur radius is 1 + round(strength/20): strength 0 gives 1, 50 gives 4 and 100
            // gives 6.
            val blurred = blur(IntArray(w * h) { 255 - gray[it] }, w, h, 1 + (strength / 20f).roundToInt())
            for (i in out.indices) {
                // This is a colour dodge, where light areas reach 255 (paper) and dark ones 0
                // (black stroke), and maxOf(1, ...) avoids dividing by zero. For gray 200 and
                // blurred 60: 200*255/195 = 261, which is capped to 255.
                val dodge = min(255, gray[i] * 255 / maxOf(1, 255 - blurred[i]))
                // Grey pencil strokes on paper of the chosen colour.
                out[i] = mix(Color.BLACK, first[i % w], dodge / 255f)
            }
        } else {
            var lines = edges(gray, w, h, strength)
            if (mode == SketchMode.SKETCH_GLOW) {
                val glow = blur(lines, w, h, 3)
                lines = IntArray(w * h) { min(255, lines[it] + glow[it] * 2) }
            }
            // The offset for the echo and glitch effects is at least 1 pixel, and a width of 600
            // gives 10.
            val shift = maxOf(1, w / 60)
            for (y in 0 until h) for (x in 0 until w) {
                val i = y * w + x
                var base = if (mode == SketchMode.SKETCH_SINGLE_BG) Color.BLACK else darken(src[i])
                base = mix(base, first[x], lines[i] / 255f)
                when (mode) {
                    // The second colour traces the line shift pixels to the left, weighted by how
                    // weak the line is here, so it shows beside lines. The check x >= shift keeps
                    // the index in this row.
                    SketchMode.SKETCH_DOUBLE -> if (x >= shift) base = mix(base, second[x], lines[i - shift] / 255f * (1 - lines[i] / 255f))
                    SketchMode.SKETCH_FLIP -> base = mix(base, first[x], lines[y * w + (w - 1 - x)] / 255f)
                    SketchMode.SKETCH_GLITCH -> {
                        // Red and blue rise to the edge strength found shift pixels to the right
                        // and to the left, which splits the colours apart.
                        val r = if (x + shift < w) lines[i + shift] else 0
                        val b = if (x >= shift) lines[i - shift] else 0
                        base = Color.rgb(maxOf(Color.red(base), r), Color.green(base), maxOf(Color.blue(base), b))
                    }
                    else -> Unit
                }
                out[i] = base
            }
        }
        // A bitmap made by createBitmap from an int array is immutable, hence the mutable copy.
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }

    /** Sobel magnitude ramped to 0..255 above a threshold the strength lowers. */
    private fun edges(gray: IntArray, w: Int, h: Int, strength: Float): IntArray {
        // strength is clamped, so the threshold runs from 130 down to 30.
        val threshold = 130f - strength.coerceIn(0f, 100f)
        val lines = IntArray(w * h)
        for (y in 1 until h - 1) for (x in 1 until w - 1) {
            fun g(dx: Int, dy: Int) = gray[(y + dy) * w + x + dx]
            val gx = g(1, -1) + 2 * g(1, 0) + g(1, 1) - g(-1, -1) - 2 * g(-1, 0) - g(-1, 1)
            val gy = g(-1, 1) + 2 * g(0, 1) + g(1, 1) - g(-1, -1) - 2 * g(0, -1) - g(1, -1)
            // Dividing by 4 makes a full black-to-white step (gx 1020) come out at about 255.
            val magnitude = sqrt((gx * gx + gy * gy).toFloat()) / 4f
            // A ramp from 0 at half the threshold to 255 at the threshold. With strength 50
            // (threshold 80), magnitude 40 maps to 0, 60 to 127 and 80 to 255.
            lines[y * w + x] = ((magnitude - threshold / 2f) / (threshold / 2f) * 255f).coerceIn(0f, 255f).toInt()
        }
        return lines
    }

    /**
     * A separable box blur: a horizontal pass into tmp, then a vertical pass into out. At the
     * borders only in-range neighbours are averaged, so n is never 0.
     */
    private fun blur(values: IntArray, w: Int, h: Int, radius: Int): IntArray {
        val tmp = IntArray(w * h)
        val out = IntArray(w * h)
        for (y in 0 until h) for (x in 0 until w) {
            var sum = 0; var n = 0
            for (d in -radius..radius) { val xx = x + d; if (xx in 0 until w) { sum += values[y * w + xx]; n++ } }
            tmp[y * w + x] = sum / n
        }
        for (y in 0 until h) for (x in 0 until w) {
            var sum = 0; var n = 0
            for (d in -radius..radius) { val yy = y + d; if (yy in 0 until h) { sum += tmp[yy * w + x]; n++ } }
            out[y * w + x] = sum / n
        }
        return out
    }

    /** The line colour at column x: a single colour, a pair's first/second, or the gradient's stop there. */
    private fun colorAt(color: SketchColorData?, x: Int, w: Int, second: Boolean): Int {
        if (color == null) return Color.WHITE
        val stops = color.gradientColors
        if (color.colorType == SketchColorType.COLOR_SINGLE_GRADIENT && stops != null && stops.isNotEmpty()) {
            val parsed = HexColorParser.parseColors(stops)
            // Column 0 maps to the first stop and column w-1 to the last. With 3 stops and w 101,
            // x 75 gives pos 1.5, which is half stop 1 and half stop 2.
            val pos = if (w > 1) x.toFloat() / (w - 1) * (parsed.size - 1) else 0f
            val i = min(pos.toInt(), parsed.size - 1)
            return mix(parsed[i], parsed[min(i + 1, parsed.size - 1)], pos - i)
        }
        // The second colour falls back to firstColor, and when both are absent the result is
        // white.
        val hex = if (second) color.secondColor ?: color.firstColor else color.firstColor
        return if (hex != null) Color.parseColor(hex) else Color.WHITE
    }

    private fun darken(c: Int) = Color.rgb(Color.red(c) * 35 / 100, Color.green(c) * 35 / 100, Color.blue(c) * 35 / 100)

    /**
     * A per-channel blend with t clamped to 0..1, and Color.rgb makes the result opaque.
     */
    private fun mix(a: Int, b: Int, t: Float): Int {
        val f = t.coerceIn(0f, 1f)
        fun ch(x: Int, y: Int) = (x + (y - x) * f).roundToInt()
        return Color.rgb(ch(Color.red(a), Color.red(b)), ch(Color.green(a), Color.green(b)), ch(Color.blue(a), Color.blue(b)))
    }

}
