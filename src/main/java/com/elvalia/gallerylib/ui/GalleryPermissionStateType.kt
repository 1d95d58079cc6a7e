package com.elvalia.gallerylib.ui

/**
 * What the gallery may show: everything, the user's selection, nothing, or nothing without asking again.
 */
enum class GalleryPermissionState {
    /**
     * Every gallery image may be shown.
     */
    GRANTED,
    PARTIAL_GRANTED,
    DENIED,
    /**
     * Unlike DENIED, the user is not asked again.
     */
    PERMANENTLY_DENIED
}
