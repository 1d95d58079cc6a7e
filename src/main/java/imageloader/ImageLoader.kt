package imageloader

import com.squareup.picasso.Picasso

/**
 * The app's image loader: Picasso's shared instance (load(...).into(view)).
 */
object ImageLoader {
    /**
     * Both functions return the same shared Picasso.get() instance.
     */
    fun requestBuilder(): Picasso = Picasso.get()

    fun loader(): Picasso = Picasso.get()
}
