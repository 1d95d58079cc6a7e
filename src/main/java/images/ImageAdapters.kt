package images

import android.widget.ImageView
import com.squareup.picasso.Picasso
import java.io.File

/**
 * The magic rows' image setters: a style's icon from its URL, the none row's photo from its file.
 */
object ImageAdapters {

    @JvmStatic
    fun loadItemImage(view: ImageView, url: String?) {
        // A null or empty URL clears the view, so a reused row does not keep the previous icon.
        if (url.isNullOrEmpty()) view.setImageDrawable(null) else Picasso.get().load(url).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, path: String?) {
        // fit() waits for the view's size, and centerCrop fills the view and crops what overflows.
        if (path.isNullOrEmpty()) view.setImageDrawable(null) else Picasso.get().load(File(path)).fit().centerCrop().into(view)
    }
}
