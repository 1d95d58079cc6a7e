/*
 * Pairs a page of loaded gallery items with the request that produced it.
 */
package app.gallery.data

import gallery.media.GalleryMediaItem
import gallery.media.GalleryMediaRequest

data class GalleryMediaDataSourceResult(
    val request: GalleryMediaRequest,
    val galleryMediaDataList: List<GalleryMediaItem>
)
