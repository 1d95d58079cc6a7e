package app.core.segmentation.permission.gallery

/**
 * A view model that asks for the gallery; told once the gallery picker is open.
 */
interface GalleryPermissionViewModel {
    /**
     * Called after the picker has opened, not when permission is granted.
     */
    fun onGalleryOpened()
}
