package com.elvalia.duotonelib.hdr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the photo of the duotone screen and publishes its state; the item loaders wait on it
 * (observe) and map the photo through an item's gradient (applyGradient).
 */
class HdrFilterLoader(context: Context) {

    val context: Context = context.applicationContext

    /**
     * It starts at Loading, so a subscriber that comes before loadBitmap gets Loading at once, and
     * every later subscriber gets the latest state.
     */
    private val subject = BehaviorSubject.createDefault<HdrResult>(HdrResult.Loading)

    fun loadBitmap(bitmap: Bitmap?, maskBitmapFileKey: String) {
        if (bitmap == null) {
            subject.onNext(HdrResult.Failed(IllegalArgumentException("No photo to load.")))
            return
        }
        // The held photo is its own ARGB_8888 copy, so getPixels in applyGradient reads 32-bit
        // colours whatever config the caller's bitmap had.
        subject.onNext(HdrResult.Ready(bitmap.copy(Bitmap.Config.ARGB_8888, false), maskBitmapFileKey))
    }

    /**
     * Ready is a data class, so a second loadBitmap with an equal bitmap and key is not passed on
     * again.
     */
    fun observe(): Observable<HdrResult> = subject.distinctUntilChanged()

    /**
     * The duotone of the photo: each pixel's brightness picks a colour along the gradient's first
     * row (dark at the left, light at the right), interpolated between neighbours; alpha is kept.
     */
    fun applyGradient(photo: Bitmap, gradient: Bitmap): Bitmap {
        // Only the first row of the gradient is read; a gradient 1 pixel wide turns every pixel
        // into its one colour.
        val stops = IntArray(gradient.width).also { gradient.getPixels(it, 0, gradient.width, 0, 0, gradient.width, 1) }
        val pixels = IntArray(photo.width * photo.height)
        photo.getPixels(pixels, 0, photo.width, 0, 0, photo.width, photo.height)
        for (i in pixels.indices) {
            val p = pixels[i]
            // The weights add up to 1, so luminance runs from 0 to 1; with a gradient 256 wide a
            // grey of 128 gives position 128.0, exactly stop 128.
            val luminance = (0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)) / 255f
            val position = luminance * (stops.size - 1)
            // Pure white gives a position of exactly the last stop; the clamp keeps the index
            // inside the array.
            val index = position.toInt().coerceAtMost(stops.size - 1)
            val next = (index + 1).coerceAtMost(stops.size - 1)
            val t = position - index
            val a = stops[index]
            val b = stops[next]
            pixels[i] = Color.argb(
                Color.alpha(p),
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t)
            )
        }
        return Bitmap.createBitmap(pixels, photo.width, photo.height, Bitmap.Config.ARGB_8888)
    }

    fun destroy() {
        subject.onComplete()
    }
}
