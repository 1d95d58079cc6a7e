package app.homepage.gallery

/**
 * The gallery widget's bundled texts.
 */
class GalleryDefaults {
    fun getTitle(): String = "res://hpt_gallery_title"
}
