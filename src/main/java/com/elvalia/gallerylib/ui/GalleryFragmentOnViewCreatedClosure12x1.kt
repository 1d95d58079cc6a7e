/*
 * A suspending callback that collects the view model's selected-media flow and gives each emitted
 * value to the selected media list view.
 */
package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class GalleryFragmentOnViewCreatedClosure12x1(
  private val fragment: GalleryFragment,
  private val selectedMediaListView: SelectedMediaListView
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // With collectLatest, a newer emission cancels the handling of the previous one, and the call
    // suspends for as long as the flow keeps emitting.
    fragment.galleryFragmentViewModel.getSelectedMediaFlow().collectLatest {
      selectedMediaListView.setMediaItems(it)
    }
  }
}
