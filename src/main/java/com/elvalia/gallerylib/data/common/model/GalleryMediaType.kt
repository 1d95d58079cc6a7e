package com.elvalia.gallerylib.data.common.model

/**
 * Which media the gallery lists and picks: images, videos or both.
 */
enum class GalleryMediaType {
    /**
     * ALL means images and videos together, not a third kind.
     */
    IMAGE,
    VIDEO,
    ALL
}
