/*
 * Handles a tap on a media cell. In single-selection mode it immediately reports a successful pick
 * carrying the media URI and orientation. Otherwise it adds the item to the view model's running
 * selection.
 */
package com.elvalia.gallerylib.ui

import kotlinx.coroutines.CoroutineScope
import app.gallery.MediaListItemViewState
import gallery.result.PickResult

internal class GalleryFragmentViewModelOnMediaItemSelectedClosure(
    private val mediaListItemViewState: MediaListItemViewState,
    private val viewModel: GalleryFragmentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = mediaListItemViewState.mediaItem.galleryMediaItem.mediaUri
        val orientation = mediaListItemViewState.mediaItem.galleryMediaItem.orientation

        if (viewModel.isSingleSelectionMode()) {
            // postValue may be called from any thread; LiveData delivers the result to its
            // observers later on the main thread.
            viewModel.pickResultState.postValue(
                PickResult.Success(
                    GalleryFragmentResult.Selected.SingleSelection.CustomGallery(uri, orientation)
                )
            )
        } else {
            viewModel.addSelectedMediaItem(mediaListItemViewState)
        }
    }
}
