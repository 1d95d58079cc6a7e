/*
 * Blends a mask onto a photo, one channel at a time. Each constant supplies its per-channel
 * formula, and combine scales the mask to the photo by nearest pixel. For each pixel, the blended
 * value is mixed with the photo's value by strength times mask alpha, and the photo's alpha is
 * kept.
 */
package com.elvalia.doubleexposurelib.ui

import android.graphics.Bitmap
import android.graphics.Color

/**
 * How the mask's colour channel is blended onto the photo's (0..255 each) before the strength mixes
 * the blended picture with the photo.
 */
enum class DoubleExposureBlend {
    SCREEN {
        // Example: photo 100 and mask 200 give 255 − 155·55/255 = 255 − 33 = 222, using integer
        // division.
        override fun blend(photo: Int, mask: Int) = 255 - (255 - photo) * (255 - mask) / 255
    },
    MULTIPLY {
        // Example: 100·200/255 = 78.
        override fun blend(photo: Int, mask: Int) = photo * mask / 255
    },
    LIGHTEN {
        override fun blend(photo: Int, mask: Int) = maxOf(photo, mask)
    };

    abstract fun blend(photo: Int, mask: Int): Int

    /**
     * The photo with the mask (stretched to the photo's size) blended on at strength 0..1.
     */
    fun combine(photo: Bitmap, mask: Bitmap, strength: Float): Bitmap {
        val width = photo.width
        val height = photo.height
        val photoPixels = IntArray(width * height)
        photo.getPixels(photoPixels, 0, width, 0, 0, width, height)
        val maskPixels = IntArray(mask.width * mask.height)
        mask.getPixels(maskPixels, 0, mask.width, 0, 0, mask.width, mask.height)
        val out = IntArray(width * height)
        for (y in 0 until height) {
            // Nearest-pixel scaling: for a 500-row mask on a 1000-row photo, row 999 reads mask
            // row 499. The integer division keeps every index below the mask's size.
            val maskY = y * mask.height / height
            for (x in 0 until width) {
                val p = photoPixels[y * width + x]
                val m = maskPixels[maskY * mask.width + x * mask.width / width]
                // A fully transparent mask pixel gives amount 0 and leaves the photo pixel as it
                // is. Strength 0.5 over an opaque mask gives 0.5.
                val amount = strength * Color.alpha(m) / 255f
                out[y * width + x] = Color.argb(
                    Color.alpha(p),
                    mix(Color.red(p), blend(Color.red(p), Color.red(m)), amount),
                    mix(Color.green(p), blend(Color.green(p), Color.green(m)), amount),
                    mix(Color.blue(p), blend(Color.blue(p), Color.blue(m)), amount)
                )
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Example: mixing from 100 toward 222 at amount 0.5 gives 161.
     */
    private fun mix(from: Int, to: Int, amount: Float) = Math.round(from + (to - from) * amount)
}
