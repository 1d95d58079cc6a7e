/*
 * Maps each paged media item to its list-cell view state by looking up its URI in the current
 * selection. The result records how often and at which position the item was selected, and whether
 * the selection type permits picking the same media more than once.
 */
package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListViewState
import gallery.media.GalleryMediaItemData
import app.gallery.MediaListItemViewState

internal class GalleryFragmentViewModelMediaListViewStateClosure3x1(
    private val selectedUris: SelectedMediaListViewState,
    private val viewModel: GalleryFragmentViewModel
) : suspend (GalleryMediaItemData) -> MediaListItemViewState {

    override suspend fun invoke(mediaItemData: GalleryMediaItemData): MediaListItemViewState {
        val mediaUri = mediaItemData.galleryMediaItem.mediaUri
        // How many times this media is already in the selection
        val mediaIsSelected = selectedUris.uris.count { it.uri == mediaUri }

        // Gives -1 when the media is not selected, and the count above is then 0; with duplicates
        // allowed, a URI at positions 2 and 5 gives index 2 and count 2.
        val selectIndex = selectedUris.uris.indexOfFirst { it.uri == mediaUri }

        return MediaListItemViewState(
            mediaItem = mediaItemData,
            addedIndex = selectIndex,
            addedCount = mediaIsSelected,
            allowDuplicatedSelection = viewModel.gallerySelectionType.isDuplicatedSelectionAllowed()
        )
    }
}
