/*
 * Predicate that matches selected entries whose URI equals that of the given media cell, so every
 * duplicate of that media in the selection matches.
 */
package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaItemViewState
import app.gallery.MediaListItemViewState

internal class GalleryFragmentViewModelOnSelectedItemRemovedClosure1x1x1(
    private val itemViewState: MediaListItemViewState
) : (SelectedMediaItemViewState) -> Boolean {

    override fun invoke(item: SelectedMediaItemViewState): Boolean {
        return item.uri == itemViewState.mediaItem.galleryMediaItem.mediaUri
    }
}
