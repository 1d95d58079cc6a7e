package app.image3

import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.imageprovider.ImageProvider

object ImageLoader {

    /**
     * Loads a file-system image into the target [imageView].
     *
     * @param imageView the target image view.
     * @param path      the absolute file-system path or null/blank for empty state.
     */
    @JvmStatic
    fun loadFile(imageView: AppCompatImageView, path: String?) {
        // The same spinner setup is repeated in loadUrl, so a change to its look must be made in
        // both places.
        val circularProgressDrawable = CircularProgressDrawable(imageView.context)
        circularProgressDrawable.l(5f)
        circularProgressDrawable.f(30f)
        circularProgressDrawable.start()

        val uri = if (path.isNullOrBlank()) {
            Uri.EMPTY
        } else {
            Uri.parse("file://$path")
        }

        ImageProvider.instance().load(uri).placeholder(circularProgressDrawable).into(imageView)
    }

    /**
     * Loads a remote URL image into the target [imageView].
     *
     * @param imageView the target image view.
     * @param imageUrl  the URL to load the image from.
     */
    @JvmStatic
    fun loadUrl(imageView: AppCompatImageView, imageUrl: String) {
        val circularProgressDrawable = CircularProgressDrawable(imageView.context)
        circularProgressDrawable.l(5f)
        circularProgressDrawable.f(30f)
        circularProgressDrawable.start()

        ImageProvider.instance().load(imageUrl).placeholder(circularProgressDrawable).into(imageView)
    }
}
