/*
 * Data-binding adapters for AppCompatImageView: they set a drawable resource, tint the image with
 * a single color, and handle app:srcCompat.
 */
package app.ui.binding4

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

object ImageViewBindingAdapters {

    @BindingAdapter("imageResourceId")
    @JvmStatic
    fun setImageResourceId(imageView: AppCompatImageView, @DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    @BindingAdapter("selectedColor")
    @JvmStatic
    fun setTintColor(imageView: AppCompatImageView, @ColorInt color: Int) {
        // ColorStateList.valueOf gives one color for every state, so the tint does not change when
        // the view is pressed or selected.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }

    @BindingAdapter("app:srcCompat")
    @JvmStatic
    fun setImageResourceIfNonZero(imageView: AppCompatImageView, @DrawableRes resId: Int) {
        // A zero resource id leaves the current image untouched instead of being passed to
        // setImageResource.
        if (resId != 0) {
            imageView.setImageResource(resId)
        }
    }
}
