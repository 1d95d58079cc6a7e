/*
 * A suspending callback that collects the view model's media list flow and submits each list to
 * the media list view.
 */
package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.view.gallery.MediaListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class GalleryFragmentOnViewCreatedClosure11x1(
  private val fragment: GalleryFragment,
  private val mediaListView: MediaListView
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // collectLatest cancels the handling of an older value when a newer one arrives, and this call
    // suspends until the flow ends or the collecting coroutine is cancelled.
    fragment.galleryFragmentViewModel.getMediaListFlow().collectLatest {
      mediaListView.submitData(it)
    }
  }
}
