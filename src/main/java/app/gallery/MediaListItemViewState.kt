/*
 * Immutable state of one gallery row: the media item plus its selection badge data.
 */
package app.gallery

import gallery.media.GalleryMediaItemData

data class MediaListItemViewState(
    val mediaItem: GalleryMediaItemData,
    val addedCount: Int,
    val addedIndex: Int,
    val allowDuplicatedSelection: Boolean
)
