/*
 * Loads a drawable resource into an image view as a circle through Picasso. Java callers see it as
 * ImageViewLoader.loadCircleImage.
 */
@file:JvmName("ImageViewLoader")

package app.image2

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso

fun loadCircleImage(view: AppCompatImageView, @DrawableRes resId: Int) {
    try {
        Picasso.get().load(resId)
            .transform(CircleTransformation())
            .into(view)
    } catch (e: Exception) {
        // Loading failures are ignored.
    }
}
