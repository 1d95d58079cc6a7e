/*
 * Builds a synthetic entry that stands for all media across the given folders. It gets a fixed id
 * and a localized title, and borrows the preview and timestamp of the newest folder. isAllFolder
 * later recognizes that entry by its id alone.
 */
package com.elvalia.gallerylib.ui

import android.content.Context
import gallery.GalleryFolderItem
import resources.R

class AllFolderProvider(val context: Context) {

    // Builds the "all media" folder, using the most recently modified folder for its preview
    fun getAllFolder(listOfFolders: List<GalleryFolderItem>): GalleryFolderItem? {
        val allFolderTitle = context.resources.getString(R.string.gallerylib_all_medias)
        // An empty list returns null before any entry is built. When several folders tie on
        // lastModified, the first one in the list supplies the preview.
        val allFolderLastUpdateImage = listOfFolders.maxByOrNull { it.lastModified } ?: return null
        return GalleryFolderItem(
            ALL_FOLDER_ID,
            allFolderTitle,
            allFolderLastUpdateImage.previewFileUri,
            allFolderLastUpdateImage.lastModified
        )
    }

    fun isAllFolder(folderItem: GalleryFolderItem): Boolean {
        // Only the id is compared, so any item carrying this id counts as the all-media folder
        // whatever its title.
        return folderItem.folderId == ALL_FOLDER_ID
    }

    private companion object {
        private const val ALL_FOLDER_ID = "all"
    }
}
