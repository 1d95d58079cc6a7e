package com.elvalia.imagefxlib.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import filter.PixelOps

/**
 * The photo with the chosen light FX laid over it: the FX image is screened over the photo (light
 * only brightens), mixed in by the strength.
 */
class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun setOverlay(photo: Bitmap?, fx: Bitmap?, strength: Float) {
        // Blends again on each call; a null photo clears the image.
        setImageBitmap(photo?.let { blendLightFx(it, fx, strength) })
    }

    companion object {
        fun blendLightFx(photo: Bitmap, fx: Bitmap?, strength: Float): Bitmap {
            // Without an FX the photo itself is returned, not a copy.
            if (fx == null) return photo
            val width = photo.width
            val height = photo.height
            val pixels = IntArray(width * height)
            photo.getPixels(pixels, 0, width, 0, 0, width, height)
            val result = PixelOps.blend(fx, PixelOps.Blend.SCREEN, strength).filter(pixels, width, height)
            // Otherwise the result is always a new ARGB_8888 bitmap of the photo's size.
            return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888)
        }
    }
}
