/*
 * A callback that replaces the text view's text with the folder name of the selected folder item.
 */
package com.elvalia.gallerylib.ui

import android.widget.TextView
import folders.FolderListItemViewState

class GalleryFragmentOnViewCreatedClosure14(
  private val selectedFolderName: TextView
) : (FolderListItemViewState) -> Unit {
  override fun invoke(selectedFolderItem: FolderListItemViewState) {
    selectedFolderName.text = selectedFolderItem.folderItem.folderName
  }
}
