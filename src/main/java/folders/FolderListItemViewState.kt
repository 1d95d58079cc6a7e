package folders

import gallery.GalleryFolderItem

/**
 * One row of the folder list: the folder it stands for.
 */
data class FolderListItemViewState(
    val folderItem: GalleryFolderItem
)
