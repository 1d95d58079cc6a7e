package filter

import android.graphics.Bitmap
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The pixel operations the filter steps set; each value comes from the item's slider through
 * FilterProgressMapper and in the range the catalogue's metadata gives.
 */
object PixelOps {

    /**
     * ushr keeps alpha in 0..255; shr would sign-extend an opaque colour to a negative number.
     */
    private fun a(c: Int) = c ushr 24
    private fun r(c: Int) = (c shr 16) and 0xff
    private fun g(c: Int) = (c shr 8) and 0xff
    private fun b(c: Int) = c and 0xff
    /**
     * Ops may compute out-of-range floats: packing clamps and truncates, so 300.7 becomes 255 and
     * 12.9 becomes 12.
     */
    private fun clamp(v: Float) = v.coerceIn(0f, 255f).toInt()
    private fun argb(a: Int, r: Float, g: Float, b: Float) =
        (a shl 24) or (clamp(r) shl 16) or (clamp(g) shl 8) or clamp(b)

    /**
     * Rec. 601 weights sum to 1, so a grey (v, v, v) has luma v.
     */
    private fun luma(c: Int) = 0.299f * r(c) + 0.587f * g(c) + 0.114f * b(c)

    /** Mixes the colour [to] over [from] by [t] (0 keeps from). */
    private fun mix(from: Int, to: Int, t: Float): Int {
        // Clamped, so an intensity above 1 never overshoots the target colour.
        val k = t.coerceIn(0f, 1f)
        return argb(
            a(from),
            r(from) + (r(to) - r(from)) * k,
            g(from) + (g(to) - g(from)) * k,
            b(from) + (b(to) - b(from)) * k
        )
    }

    /**
     * Writes a new array and never the input, so a chain can keep reading its source.
     */
    private fun perPixel(op: (Int) -> Int) = PixelFilter { pixels, _, _ ->
        IntArray(pixels.size) { op(pixels[it]) }
    }

    private fun perRgb(op: (Float, Float, Float) -> FloatArray) = perPixel { c ->
        val out = op(r(c).toFloat(), g(c).toFloat(), b(c).toFloat())
        argb(a(c), out[0], out[1], out[2])
    }

    /** Samples each output pixel from the source coordinate [map] gives (clamped to the edge). */
    private fun remap(map: (x: Int, y: Int, w: Int, h: Int) -> Pair<Float, Float>) =
        PixelFilter { pixels, w, h ->
            IntArray(pixels.size) { i ->
                val (sx, sy) = map(i % w, i / w, w, h)
                // Offsets are truncated, then clamped, so samples past an edge repeat the edge
                // pixel instead of wrapping.
                pixels[sx.toInt().coerceIn(0, w - 1) + sy.toInt().coerceIn(0, h - 1) * w]
            }
        }

    private fun sample(pixels: IntArray, w: Int, h: Int, x: Int, y: Int) =
        pixels[x.coerceIn(0, w - 1) + y.coerceIn(0, h - 1) * w]

    /* colour */

    fun brightness(value: Float) = perRgb { r, g, b ->
        floatArrayOf(r + value * 255f, g + value * 255f, b + value * 255f)
    }

    /**
     * Mid-grey 128 is the fixed point: 1 keeps the image, 0 gives flat grey, 2 doubles each
     * distance from 128.
     */
    fun contrast(value: Float) = perRgb { r, g, b ->
        floatArrayOf((r - 128f) * value + 128f, (g - 128f) * value + 128f, (b - 128f) * value + 128f)
    }

    /**
     * 0 gives grey, 1 keeps the colours, above 1 pushes channels further from luma.
     */
    fun saturation(value: Float) = perPixel { c ->
        val l = luma(c)
        argb(a(c), l + (r(c) - l) * value, l + (g(c) - l) * value, l + (b(c) - l) * value)
    }

    fun exposure(value: Float): PixelFilter {
        // In stops: value 1 doubles each channel, -1 halves it.
        val k = 2f.pow(value)
        return perRgb { r, g, b -> floatArrayOf(r * k, g * k, b * k) }
    }

    fun hue(degrees: Float): PixelFilter {
        val rad = Math.toRadians(degrees.toDouble())
        // At 0 degrees c = 1 and s = 0, and the matrix below reduces to about the identity.
        val c = cos(rad).toFloat()
        val s = sin(rad).toFloat()
        // Rotation about the grey axis.
        val m = floatArrayOf(
            0.299f + 0.701f * c + 0.168f * s, 0.587f - 0.587f * c + 0.330f * s, 0.114f - 0.114f * c - 0.497f * s,
            0.299f - 0.299f * c - 0.328f * s, 0.587f + 0.413f * c + 0.035f * s, 0.114f - 0.114f * c + 0.292f * s,
            0.299f - 0.300f * c + 1.250f * s, 0.587f - 0.588f * c - 1.050f * s, 0.114f + 0.886f * c - 0.203f * s
        )
        return perRgb { r, g, b ->
            floatArrayOf(
                m[0] * r + m[1] * g + m[2] * b,
                m[3] * r + m[4] * g + m[5] * b,
                m[6] * r + m[7] * g + m[8] * b
            )
        }
    }

    fun grayscale(intensity: Float) = perPixel { c ->
        val l = luma(c)
        mix(c, argb(a(c), l, l, l), intensity)
    }

    fun sepia(intensity: Float) = perPixel { c ->
        val r = r(c); val g = g(c); val b = b(c)
        // The red and green rows sum above 1 (1.351, 1.203), so bright pixels clip to 255 there.
        mix(c, argb(a(c), 0.393f * r + 0.769f * g + 0.189f * b, 0.349f * r + 0.686f * g + 0.168f * b,
            0.272f * r + 0.534f * g + 0.131f * b), intensity)
    }

    fun negative(intensity: Float) = perPixel { c ->
        mix(c, argb(a(c), 255f - r(c), 255f - g(c), 255f - b(c)), intensity)
    }

    fun tint(color: Int, intensity: Float) = perPixel { c ->
        val l = luma(c) / 255f
        // Mid-grey (128) gets about 0.7 of the tint colour; brighter pixels exceed it and clip.
        mix(c, argb(a(c), r(color) * l * 1.4f, g(color) * l * 1.4f, b(color) * l * 1.4f), intensity)
    }

    /**
     * Temperature 1 adds 60 to red and takes 60 from blue; a negative value cools instead.
     */
    fun whiteBalance(temperature: Float) = perRgb { r, g, b ->
        floatArrayOf(r + temperature * 60f, g, b - temperature * 60f)
    }

    /**
     * Weight falls with the square of brightness: black gets value * 255, mid-grey a quarter of
     * it, white none.
     */
    fun shadows(value: Float) = perPixel { c ->
        val k = (1f - luma(c) / 255f).pow(2) * value * 255f
        argb(a(c), r(c) + k, g(c) + k, b(c) + k)
    }

    fun highlights(value: Float) = perPixel { c ->
        val k = (luma(c) / 255f).pow(2) * value * 255f
        argb(a(c), r(c) + k, g(c) + k, b(c) + k)
    }

    /**
     * Gain grows with brightness: white is multiplied by 1 + value, black stays black.
     */
    fun blowout(value: Float) = perPixel { c ->
        val k = 1f + value * (luma(c) / 255f)
        argb(a(c), r(c) * k, g(c) * k, b(c) * k)
    }

    fun pastel(value: Float) = perPixel { c ->
        val l = luma(c)
        argb(a(c), l + (r(c) - l) * (1f - value * 0.6f) + value * 50f,
            l + (g(c) - l) * (1f - value * 0.6f) + value * 40f,
            l + (b(c) - l) * (1f - value * 0.6f) + value * 60f)
    }

    fun posterize(levels: Float): PixelFilter {
        // Below 2 levels, n - 1 would be zero or negative. With n = 4 a channel of 100 becomes
        // round(1.18) = 1, so 85.
        val n = max(2f, levels)
        return perRgb { r, g, b ->
            floatArrayOf(
                (r / 255f * (n - 1)).let { Math.round(it) } * 255f / (n - 1),
                (g / 255f * (n - 1)).let { Math.round(it) } * 255f / (n - 1),
                (b / 255f * (n - 1)).let { Math.round(it) } * 255f / (n - 1)
            )
        }
    }

    /**
     * Alpha is kept; luma at or above level (0..1) gives white, else black.
     */
    fun threshold(level: Float) = perPixel { c ->
        if (luma(c) / 255f >= level) (c and 0xff000000.toInt()) or 0xffffff else c and 0xff000000.toInt()
    }

    /** Maps each pixel to the nearest colour of [palette], mixed in by [intensity]. */
    fun palette(palette: IntArray, intensity: Float) = perPixel { c ->
        var best = palette[0]
        // An empty palette throws on palette[0] above.
        var bestD = Int.MAX_VALUE
        for (p in palette) {
            val d = (r(p) - r(c)) * (r(p) - r(c)) + (g(p) - g(c)) * (g(p) - g(c)) + (b(p) - b(c)) * (b(p) - b(c))
            // The strict < keeps the earlier of two equally near colours.
            if (d < bestD) { bestD = d; best = p }
        }
        // Only the palette colour's RGB is used; alpha stays the photo's.
        mix(c, (c and 0xff000000.toInt()) or (best and 0xffffff), intensity)
    }

    /** Keeps reddish pixels in colour and turns the rest grey. */
    fun colorKeep(intensity: Float) = perPixel { c ->
        val l = luma(c)
        // Red must beat both other channels by more than 40: (200,150,150) stays, (200,170,100)
        // turns grey.
        if (r(c) > g(c) + 40 && r(c) > b(c) + 40) c else mix(c, argb(a(c), l, l, l), intensity)
    }

    /**
     * The outer mix keeps the photo's alpha.
     */
    fun duotone(dark: Int, light: Int, intensity: Float) = perPixel { c ->
        mix(c, mix(dark, light, luma(c) / 255f), intensity)
    }

    fun gradient(top: Int, bottom: Int, intensity: Float) = PixelFilter { pixels, w, h ->
        IntArray(pixels.size) { i ->
            val overlay = mix(top, bottom, (i / w).toFloat() / max(1, h - 1))
            // Halved, so even intensity 1 leaves the photo half visible.
            mix(pixels[i], overlay, intensity * 0.5f)
        }
    }

    fun vignette(strength: Float) = PixelFilter { pixels, w, h ->
        val cx = w / 2f; val cy = h / 2f
        // maxD is the centre-to-corner distance, so corners darken by exactly strength and the
        // centre not at all.
        val maxD = sqrt(cx * cx + cy * cy)
        IntArray(pixels.size) { i ->
            val dx = i % w - cx; val dy = i / w - cy
            // Strength 0.5 halves a corner's brightness; above 1, the outer pixels clamp to black.
            val k = 1f - strength * (sqrt(dx * dx + dy * dy) / maxD).pow(2)
            val c = pixels[i]
            argb(a(c), r(c) * k, g(c) * k, b(c) * k)
        }
    }

    /* lookup table and curve */

    /**
     * A 512x512 lookup image of 8x8 tiles of 64x64 (blue picks the tile, red/green the cell), mixed in
     * by [intensity].
     */
    fun lookup(lut: Bitmap?, intensity: Float): PixelFilter {
        // With no lookup image the photo passes unchanged.
        if (lut == null) return PixelFilter { pixels, _, _ -> pixels }
        val lw = lut.width; val lh = lut.height
        val table = IntArray(lw * lh)
        lut.getPixels(table, 0, lw, 0, 0, lw, lh)
        // 64 for a 512-wide image; the min clamps below keep other sizes inside the table.
        val tile = lw / 8
        return perPixel { c ->
            val blue = b(c) * 63 / 255
            val tx = (blue % 8) * tile; val ty = (blue / 8) * tile
            // Red 255 lands on the tile's last column, tile - 1.
            val x = tx + r(c) * (tile - 1) / 255
            val y = ty + g(c) * (tile - 1) / 255
            mix(c, table[min(x, lw - 1) + min(y, lh - 1) * lw], intensity)
        }
    }

    /**
     * A Photoshop curve file (.acv: big-endian shorts, version, curve count, then per curve its
     * points as output/input pairs): the first curve applies to all channels, the next three to red,
     * green and blue. Mixed in by [intensity].
     */
    fun toneCurve(acv: ByteArray?, intensity: Float): PixelFilter {
        // Under 4 bytes there is no version and count, so the photo passes unchanged.
        if (acv == null || acv.size < 4) return PixelFilter { pixels, _, _ -> pixels }
        val data = java.io.DataInputStream(acv.inputStream())
        // The version is read and ignored.
        data.readShort()
        val count = data.readShort().toInt()
        val curves = ArrayList<IntArray>()
        // readShort throws EOFException on data shorter than the counts claim; nothing here
        // catches it.
        repeat(count) {
            val points = data.readShort().toInt()
            val xs = IntArray(points); val ys = IntArray(points)
            for (p in 0 until points) {
                ys[p] = data.readShort().toInt()
                xs[p] = data.readShort().toInt()
            }
            curves += IntArray(256) { v ->
                var k = 0
                // Finds the segment holding v; inputs past the last point stay on the last
                // segment, where the clamped t holds its end value.
                while (k < points - 2 && v > xs[k + 1]) k++
                if (points == 1) ys[0] else {
                    // max(1, …) keeps two points with the same input from dividing by zero.
                    val span = max(1, xs[k + 1] - xs[k])
                    val t = ((v - xs[k]).toFloat() / span).coerceIn(0f, 1f)
                    (ys[k] + (ys[k + 1] - ys[k]) * t).toInt().coerceIn(0, 255)
                }
            }
        }
        val identity = IntArray(256) { it }
        // Missing curves are identity, so a file with one curve applies it alike to all channels.
        val all = curves.getOrElse(0) { identity }
        val red = curves.getOrElse(1) { identity }
        val green = curves.getOrElse(2) { identity }
        val blue = curves.getOrElse(3) { identity }
        // The composite curve runs first, then the channel's own: red[all[r]].
        return perPixel { c ->
            val out = (c and 0xff000000.toInt()) or (red[all[r(c)]] shl 16) or (green[all[g(c)]] shl 8) or blue[all[b(c)]]
            mix(c, out, intensity)
        }
    }

    /* blends with an input image */

    enum class Blend { NORMAL, MULTIPLY, SCREEN, OVERLAY }

    private fun blendChannel(base: Int, top: Int, blend: Blend): Float = when (blend) {
        Blend.NORMAL -> top.toFloat()
        // White keeps the base; black gives black.
        Blend.MULTIPLY -> base * top / 255f
        // Black keeps the base; white gives white.
        Blend.SCREEN -> 255f - (255 - base) * (255 - top) / 255f
        // Multiplies where base is dark and screens where it is light; the halves meet at base
        // 128.
        Blend.OVERLAY -> if (base < 128) 2f * base * top / 255f else 255f - 2f * (255 - base) * (255 - top) / 255f
    }

    /** Lays [input] (stretched over the photo) with [blend], mixed in by [strength]. */
    fun blend(input: Bitmap?, blend: Blend, strength: Float): PixelFilter = PixelFilter { pixels, w, h ->
        if (input == null) return@PixelFilter pixels
        // Stretched to the photo's exact size on every run; the input's aspect ratio is not kept.
        val scaled = Bitmap.createScaledBitmap(input, w, h, true)
        val top = IntArray(w * h)
        scaled.getPixels(top, 0, w, 0, 0, w, h)
        IntArray(pixels.size) { i ->
            val c = pixels[i]; val t = top[i]
            // The input's alpha scales the strength, so its transparent parts leave the photo as
            // is.
            val k = strength * (a(t) / 255f)
            val out = argb(a(c), blendChannel(r(c), r(t), blend), blendChannel(g(c), g(t), blend),
                blendChannel(b(c), b(t), blend))
            mix(c, out, k)
        }
    }

    /**
     * Runs left to right, each on the previous output; with no filters the input array comes back
     * itself.
     */
    fun chain(vararg filters: PixelFilter) = PixelFilter { pixels, w, h ->
        filters.fold(pixels) { acc, f -> f.filter(acc, w, h) }
    }

    /* glitch and geometry */

    /** Red moved right and blue moved left by [shift] of the width. */
    fun rgbShift(shift: Float) = PixelFilter { pixels, w, h ->
        val d = (shift * w).toInt()
        // Alpha and green stay; red is read d pixels left, blue d pixels right. d truncates, so a
        // tiny shift moves nothing.
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            (pixels[i] and 0xff00ff00.toInt()) or (sample(pixels, w, h, x - d, y) and 0xff0000) or
                (sample(pixels, w, h, x + d, y) and 0xff)
        }
    }

    /** Green moved down by [shift] of the height. */
    fun verticalShift(shift: Float) = PixelFilter { pixels, w, h ->
        val d = (shift * h).toInt()
        // Alpha, red and blue stay; green is read d rows up.
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            (pixels[i] and 0xffff00ff.toInt()) or (sample(pixels, w, h, x, y - d) and 0xff00)
        }
    }

    /** Bands of rows moved sideways, alternately, by [shift] of the width. */
    fun sliceShift(shift: Float, bands: Int = 16) = remap { x, y, w, h ->
        val band = y * bands / max(1, h)
        // Bands move +1/3, -2/3, +1, -1/3, +2/3, -1 of shift * w; the pattern repeats every 6
        // bands.
        val d = shift * w * (if (band % 2 == 0) 1 else -1) * ((band % 3) + 1) / 3f
        Pair(x - d, y.toFloat())
    }

    /** Each row moved sideways along a sine wave of amplitude [amount] of the width. */
    fun wave(amount: Float) = remap { x, y, w, h ->
        Pair(x + amount * w * sin(y * 12.0 * Math.PI / max(1, h)).toFloat(), y.toFloat())
    }

    /** Red sampled further from the centre and blue nearer, by [amount]. */
    fun aberration(amount: Float) = PixelFilter { pixels, w, h ->
        val cx = w / 2f; val cy = h / 2f
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            // Amount 0.1 reads red at 0.9 and blue at 1.1 of the pixel's distance from the centre.
            val rx = cx + (x - cx) * (1f - amount); val ry = cy + (y - cy) * (1f - amount)
            val bx = cx + (x - cx) * (1f + amount); val by = cy + (y - cy) * (1f + amount)
            (pixels[i] and 0xff00ff00.toInt()) or (sample(pixels, w, h, rx.toInt(), ry.toInt()) and 0xff0000) or
                (sample(pixels, w, h, bx.toInt(), by.toInt()) and 0xff)
        }
    }

    /** Every other row darkened by [amount]. */
    fun scanLines(amount: Float) = PixelFilter { pixels, w, _ ->
        IntArray(pixels.size) { i ->
            val c = pixels[i]
            // Odd rows only; amount 1 makes them black.
            if ((i / w) % 2 == 1) argb(a(c), r(c) * (1f - amount), g(c) * (1f - amount), b(c) * (1f - amount)) else c
        }
    }

    /** Blocks of [size] of the shorter side, each filled with its top-left pixel. */
    fun pixellate(size: Float) = remap { x, y, w, h ->
        val s = max(1, (size * min(w, h)).toInt())
        // Integer division snaps to the block's top-left; s = 1 leaves the image as it is.
        Pair((x / s * s).toFloat(), (y / s * s).toFloat())
    }

    /** As pixellate, each block cut along its diagonal into two triangles. */
    fun triangles(size: Float) = remap { x, y, w, h ->
        val s = max(2, (size * min(w, h)).toInt())
        val bx = x / s * s; val by = y / s * s
        // Pixels above the block's diagonal take its top-right pixel, the rest its bottom-left.
        if (x - bx > y - by) Pair((bx + s - 1).toFloat(), by.toFloat()) else Pair(bx.toFloat(), (by + s - 1).toFloat())
    }

    /** Blocks of [size] drawn as dots whose radius follows their brightness. */
    fun halftone(size: Float, inverse: Boolean = false) = PixelFilter { pixels, w, h ->
        val s = max(2, (size * min(w, h)).toInt())
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            // Colour comes from the block centre; blocks at an edge read the clamped edge pixel.
            val c = sample(pixels, w, h, x / s * s + s / 2, y / s * s + s / 2)
            val l = luma(c) / 255f
            val dx = x % s - s / 2f; val dy = y % s - s / 2f
            // At full size the radius is 0.7 s, just short of the corner distance 0.707 s.
            val radius = s / 2f * sqrt(if (inverse) l else 1f - l) * 1.4f
            val inside = sqrt(dx * dx + dy * dy) <= radius
            // Normal mode draws black dots on white; inverse keeps the block colour inside and
            // black outside.
            if (inverse) { if (inside) c else 0xff000000.toInt() } else { if (inside) 0xff000000.toInt() else 0xffffffff.toInt() }
        }
    }

    /** Dark areas drawn as crossing diagonal lines [spacing] of the width apart. */
    fun crossHatch(spacing: Float) = PixelFilter { pixels, w, _ ->
        val s = max(2, (spacing * w).toInt())
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            val l = luma(pixels[i]) / 255f
            // Darker pixels lie on more line sets: one diagonal below 0.8, the crossing one below
            // 0.5, a half-offset one below 0.3.
            val onLine = (l < 0.8f && (x + y) % s == 0) || (l < 0.5f && (x - y + 10 * s) % s == 0) ||
                (l < 0.3f && (x + y - s / 2) % s == 0)
            if (onLine) 0xff000000.toInt() else 0xffffffff.toInt()
        }
    }

    /**
     * Sobel gradient of luma with edge pixels repeated; magnitude capped at 255.
     */
    private fun edges(pixels: IntArray, w: Int, h: Int): FloatArray = FloatArray(pixels.size) { i ->
        val x = i % w; val y = i / w
        fun l(dx: Int, dy: Int) = luma(sample(pixels, w, h, x + dx, y + dy))
        val gx = -l(-1, -1) - 2 * l(-1, 0) - l(-1, 1) + l(1, -1) + 2 * l(1, 0) + l(1, 1)
        val gy = -l(-1, -1) - 2 * l(0, -1) - l(1, -1) + l(-1, 1) + 2 * l(0, 1) + l(1, 1)
        min(255f, sqrt(gx * gx + gy * gy))
    }

    /** Edge strength shown white on black, scaled by [strength]. */
    fun sobel(strength: Float) = PixelFilter { pixels, w, h ->
        val e = edges(pixels, w, h)
        IntArray(pixels.size) { i -> val v = e[i] * strength; argb(a(pixels[i]), v, v, v) }
    }

    /** Dark edges on white paper, mixed in by [intensity]. */
    fun sketch(intensity: Float) = PixelFilter { pixels, w, h ->
        val e = edges(pixels, w, h)
        IntArray(pixels.size) { i -> val v = 255f - e[i]; mix(pixels[i], argb(a(pixels[i]), v, v, v), intensity) }
    }

    /** Posterized colours with black edges above [threshold]. */
    fun toon(threshold: Float) = PixelFilter { pixels, w, h ->
        val e = edges(pixels, w, h)
        // Six levels per channel fill the areas between edges.
        val flat = posterize(6f).filter(pixels, w, h)
        IntArray(pixels.size) { i -> if (e[i] / 255f > threshold) 0xff000000.toInt() else flat[i] }
    }

    /** Relief: the difference to the upper-left neighbour on grey, by [strength]. */
    fun emboss(strength: Float) = PixelFilter { pixels, w, h ->
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            // Flat areas stay at grey 128; the neighbour difference is amplified by 4 * strength.
            val v = 128f + (luma(pixels[i]) - luma(sample(pixels, w, h, x - 1, y - 1))) * strength * 4f
            // The mix weight caps at 1, so a strength above 1 only steepens the relief.
            mix(pixels[i], argb(a(pixels[i]), v, v, v), min(1f, strength))
        }
    }

    fun sharpen(amount: Float) = PixelFilter { pixels, w, h ->
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            val c = pixels[i]
            val n = intArrayOf(sample(pixels, w, h, x - 1, y), sample(pixels, w, h, x + 1, y),
                sample(pixels, w, h, x, y - 1), sample(pixels, w, h, x, y + 1))
            // Centre weight 1 + 4a minus a per neighbour sums to 1, so flat areas do not change.
            argb(a(c), r(c) * (1 + 4 * amount) - amount * n.sumOf { r(it) },
                g(c) * (1 + 4 * amount) - amount * n.sumOf { g(it) },
                b(c) * (1 + 4 * amount) - amount * n.sumOf { b(it) })
        }
    }

    /** Mean of [radius] of the width along x (horizontal) or y. */
    fun motionBlur(radius: Float, horizontal: Boolean) = PixelFilter { pixels, w, h ->
        val rpx = max(0, (radius * (if (horizontal) w else h)).toInt())
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            var rs = 0f; var gs = 0f; var bs = 0f
            for (k in -rpx..rpx) {
                val c = if (horizontal) sample(pixels, w, h, x + k, y) else sample(pixels, w, h, x, y + k)
                rs += r(c); gs += g(c); bs += b(c)
            }
            // Edge samples repeat, so the divisor is 2 * rpx + 1 everywhere.
            val n = 2 * rpx + 1
            argb(a(pixels[i]), rs / n, gs / n, bs / n)
        }
    }

    /** Mixed with copies scaled about the centre, up to [amount]. */
    fun zoomBlur(amount: Float) = PixelFilter { pixels, w, h ->
        val cx = w / 2f; val cy = h / 2f
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            var rs = 0f; var gs = 0f; var bs = 0f
            for (k in 0..4) {
                // Amount 0.2 reads at scales 1, 0.95, 0.9, 0.85 and 0.8.
                val s = 1f - amount * k / 4f
                val c = sample(pixels, w, h, (cx + (x - cx) * s).toInt(), (cy + (y - cy) * s).toInt())
                rs += r(c); gs += g(c); bs += b(c)
            }
            argb(a(pixels[i]), rs / 5, gs / 5, bs / 5)
        }
    }

    /** Turned about the centre by up to [angle] radians, fading to none at half the shorter side. */
    fun swirl(angle: Float) = remap { x, y, w, h ->
        val cx = w / 2f; val cy = h / 2f
        val dx = x - cx; val dy = y - cy
        val d = sqrt(dx * dx + dy * dy)
        val radius = min(w, h) / 2f
        // Outside the circle of half the shorter side, pixels stay put.
        if (d >= radius) Pair(x.toFloat(), y.toFloat()) else {
            // Twist falls with the square of distance: the full angle at the centre, a quarter at
            // half the radius.
            val t = angle * (1f - d / radius).pow(2)
            val a0 = atan2(dy, dx) + t
            Pair(cx + d * cos(a0), cy + d * sin(a0))
        }
    }

    /** The centre magnified by [scale] (negative pinches). */
    fun bulge(scale: Float) = remap { x, y, w, h ->
        val cx = w / 2f; val cy = h / 2f
        val dx = x - cx; val dy = y - cy
        val d = sqrt(dx * dx + dy * dy)
        val radius = min(w, h) / 2f
        if (d >= radius) Pair(x.toFloat(), y.toFloat()) else {
            // Scale 0.5 reads the centre at half distance (magnified 2x), the rim at full; a
            // negative scale reads further out.
            val k = 1f - scale * (1f - (d / radius).pow(2))
            Pair(cx + dx * k, cy + dy * k)
        }
    }

    /** Shards: tiles of a sixth of the width, each moved by [amount] in its own direction. */
    fun shards(amount: Float) = remap { x, y, w, h ->
        val s = max(2, w / 6)
        // (tile % 5) - 2 spans -2..2, so a tile moves at most half of amount * w or amount * h.
        val tile = (x / s) * 31 + (y / s) * 17
        Pair(x + amount * w * ((tile % 5) - 2) / 4f, y + amount * h * (((tile / 5) % 5) - 2) / 4f)
    }

    /** Light diagonal streaks [amount] strong. */
    fun rain(amount: Float) = PixelFilter { pixels, w, _ ->
        IntArray(pixels.size) { i ->
            val x = i % w; val y = i / w
            // Fixed arithmetic, no randomness: the same pixels streak on every run.
            val streak = ((x * 7 + y * 3) % 23 == 0) && ((y / 9 + x) % 3 == 0)
            if (streak) mix(pixels[i], 0xffffffff.toInt(), amount) else pixels[i]
        }
    }

}
