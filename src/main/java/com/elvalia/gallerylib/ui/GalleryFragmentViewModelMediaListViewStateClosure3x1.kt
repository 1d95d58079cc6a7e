package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListViewState
import gallery.media.GalleryMediaItemData
import medialist.MediaListItemViewState

internal class GalleryFragmentViewModelMediaListViewStateClosure3x1(
    private val selectedUris: SelectedMediaListViewState,
    private val viewModel: GalleryFragmentViewModel
) : suspend (GalleryMediaItemData) -> MediaListItemViewState {

    /**
     * Maps one media item to its list cell state, using the current selection snapshot.
     */
    override suspend fun invoke(mediaItemData: GalleryMediaItemData): MediaListItemViewState {
        val mediaUri = mediaItemData.galleryMediaItem.uri
        // How many times this media is already in the selection
        val mediaIsSelected = selectedUris.items.count { it.itemUri == mediaUri }

        // Position of the first matching entry, or -1 when the item is not selected.
        val selectIndex = selectedUris.items.indexOfFirst { it.itemUri == mediaUri }

        return MediaListItemViewState(
            mediaItemData = mediaItemData,
            selectIndex = selectIndex,
            selectCount = mediaIsSelected,
            isDoubleClickEnabled = viewModel.gallerySelectionType.isDuplicatedSelectionAllowed()
        )
    }
}
