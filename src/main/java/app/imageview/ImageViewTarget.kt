/*
 * Adapts an ImageView to ViewTarget by reading and writing the view's drawable.
 */
package app.imageview

import android.graphics.drawable.Drawable
import android.widget.ImageView

internal open class ImageViewTarget(private val imageView: ImageView) : ViewTarget<ImageView>() {

    override fun getDrawable() = imageView.drawable

    override fun setDrawable(drawable: Drawable?) = imageView.setImageDrawable(drawable)

    override fun getView() = imageView

    /**
     * Two targets are equal when they wrap the same ImageView, which matches hashCode, so separate
     * wrappers of one view count as the same target.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ImageViewTarget
                && view == other.view
    }

    override fun hashCode() = view.hashCode()
}
