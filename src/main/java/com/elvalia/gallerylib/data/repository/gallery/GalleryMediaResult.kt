/*
 * Pairs a gallery media request with the item list loaded for it.
 */
package com.elvalia.gallerylib.data.repository.gallery

import gallery.media.GalleryMediaItem
import gallery.media.GalleryMediaRequest

data class GalleryMediaResult(
    val request: GalleryMediaRequest,
    val galleryMediaDataList: List<GalleryMediaItem>
)
