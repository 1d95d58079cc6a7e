/*
 * Creates a paging source for one folder. Each call reads the controller, folder label and page
 * size from the view model, so a new source uses the view model's current values rather than those
 * present when this factory was constructed.
 */
package com.elvalia.gallerylib.ui

import androidx.paging.PagingSource
import com.elvalia.gallerylib.data.paging.GalleryPagingSource
import folders.FolderListItemViewState
import gallery.media.GalleryMediaItemData

internal class MediaPagingSourceFactory(
    private val viewModel: GalleryFragmentViewModel,
    private val folderState: FolderListItemViewState
) : () -> PagingSource<Int, GalleryMediaItemData> {

    override fun invoke(): PagingSource<Int, GalleryMediaItemData> {
        return GalleryPagingSource(
            controller = viewModel.galleryController,
            folderName = viewModel.getFolderLabel(folderState),
            pageSize = viewModel.columnCount
        )
    }
}
