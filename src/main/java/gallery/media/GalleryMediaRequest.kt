/*
 * Describes one gallery query: the media type, the paging values pageIndex and pageCount, and a
 * folder configuration.
 */
package gallery.media

import com.elvalia.gallerylib.data.common.model.GalleryMediaType

data class GalleryMediaRequest(
    val galleryMediaType: GalleryMediaType,
    val pageIndex: Int,
    val pageCount: Int,
    val folderConfig: FolderConfig
)
