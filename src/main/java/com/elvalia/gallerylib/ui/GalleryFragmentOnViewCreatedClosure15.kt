/*
 * Maps a pick result onto the UI. Dismissed makes the loading layout visible. Success hides the
 * loading layout, resets the view model's media event and passes the result to the fragment's
 * dispatchResult.
 */
package com.elvalia.gallerylib.ui

import android.view.View
import android.view.ViewGroup
import gallery.result.PickResult

class GalleryFragmentOnViewCreatedClosure15(
  private val layoutLoading: ViewGroup,
  private val fragment: GalleryFragment
) : (PickResult) -> Unit {
  override fun invoke(rawResult: PickResult) {
    when (rawResult) {
      PickResult.Dismissed -> layoutLoading.visibility = View.VISIBLE
      is PickResult.Success -> {
        layoutLoading.visibility = View.GONE
        fragment.galleryFragmentViewModel.resetMediaEvent()
        fragment.dispatchResult(rawResult.result)
      }
      // Cancelled leaves the loading layout visibility and the view model unchanged.
      PickResult.Cancelled -> {
      }
    }
  }
}
