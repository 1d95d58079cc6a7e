/*
 * Loads a resource id into an ImageView with Picasso, resized to 100 px wide with aspect ratio
 * kept, behind a gray placeholder.
 */
package app.image

import android.widget.ImageView
import com.elvalia.imagefitlib.ImageFitDrawableResources
import com.squareup.picasso.Picasso

internal fun loadImage(
    imageView: ImageView, resUrl: Int
) {
    Picasso
        .get()
        .load(resUrl)
        .resize(100, 0)
        .placeholder(ImageFitDrawableResources.placeholder_gray)
        .into(imageView)
}
