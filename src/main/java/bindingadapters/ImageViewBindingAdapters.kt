package bindingadapters

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat

/**
 * Image setters of the FX list's item binding: the loaded item's icon and its tint (0 leaves the
 * view as it is); and of the segmentation cells: their failed icon and its tint.
 */
object ImageViewBindingAdapters {

    @JvmStatic
    fun setIconSrc(imageView: ImageView, @DrawableRes resId: Int) {
        if (resId != 0) imageView.setImageResource(resId)
    }

    @JvmStatic
    fun setIconTint(imageView: ImageView, @ColorInt color: Int) {
        if (color != 0) ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }

    @JvmStatic
    fun setTint(imageView: ImageView, @ColorInt color: Int) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }

    @JvmStatic
    fun setImageResource(imageView: ImageView, @DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun setFailedIcon(imageView: ImageView, @DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }
}
