package bitmaputil

import android.content.Context
import android.net.Uri
import android.graphics.Bitmap
import app.bitmap.BitmapDecoder
import image.loadBitmap
import kotlin.math.sqrt

/** Sizes for decoding several photos at once. */
object BitmapUtils {
    /**
     * The longest side each of [count] photos may decode to: a share of a third of the memory the
     * app may use (4 bytes a pixel), at most [maxSize]; with [screenBound], at most twice the
     * screen's longer side.
     */
    @JvmStatic
    fun calculateMaxBitmapSize(context: Context?, count: Int, maxSize: Float, screenBound: Boolean): Int {
        // Example: maxMemory 256 MiB and count 2 give 268435456 / 3 / 2 / 4 = 11184810 pixels, and
        // the square root of that is about 3344. A count of 0 or less is treated as 1.
        val budget = Runtime.getRuntime().maxMemory() / 3 / count.coerceAtLeast(1) / 4
        var size = minOf(maxSize, sqrt(budget.toDouble()).toFloat())
        val metrics = context?.resources?.displayMetrics
        if (screenBound && metrics != null) size = minOf(size, 2f * maxOf(metrics.widthPixels, metrics.heightPixels))
        // The result is never below 1, even when maxSize is 0 or negative.
        return size.toInt().coerceAtLeast(1)
    }
}

/** Decodes a picked photo by its file path, or by its uri when the path is missing or unreadable. */
object BitmapLoader {
    @JvmStatic
    fun loadBitmap(context: Context?, uri: Uri?, path: String?, maxSize: Int, isMutable: Boolean): Bitmap? {
        val decoded = path?.let { BitmapDecoder.instance.decodeRotated(it, maxSize) }
        // The path's result wins. The uri is tried only when the path is null or fails to decode.
        // An immutable result is copied when a mutable bitmap is asked for.
        if (decoded != null) return if (isMutable && !decoded.isMutable) decoded.copy(Bitmap.Config.ARGB_8888, true) else decoded
        return uri?.let { context.loadBitmap(it, null, maxSize, isMutable) }
    }
}
