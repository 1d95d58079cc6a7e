package imageadapters

import android.widget.ImageView

/**
 * Binding adapters for image views.
 */
object ImageViewBindingAdapters {

    /** Tints the image with the colour. */
    @JvmStatic
    fun setTint(imageView: ImageView, color: Int) {
        // setColorFilter(int) uses SRC_ATOP, so transparent pixels stay transparent.
        imageView.setColorFilter(color)
    }
}
