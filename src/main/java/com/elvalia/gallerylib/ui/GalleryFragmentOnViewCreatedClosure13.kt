/*
 * Renders a folder list state by giving it to the folder list view and then setting the arrow icon
 * from the state's isShowing flag.
 */
package com.elvalia.gallerylib.ui

import android.widget.ImageView
import com.elvalia.gallerylib.ui.view.folder.FoldersListView
import folders.FoldersListViewState
import res.R

class GalleryFragmentOnViewCreatedClosure13(
  private val foldersListView: FoldersListView,
  private val imageViewFolderArrow: ImageView
) : (FoldersListViewState) -> Unit {
  override fun invoke(state: FoldersListViewState) {
    foldersListView.setFolderItems(state)
    // For example, isShowing true shows ic_gallerylib_collapse and isShowing false shows
    // ic_gallerylib_expand.
    imageViewFolderArrow.setImageResource(if (state.isShowing) {
      R.drawable.ic_gallerylib_collapse
    } else {
      R.drawable.ic_gallerylib_expand
    })
  }
}
