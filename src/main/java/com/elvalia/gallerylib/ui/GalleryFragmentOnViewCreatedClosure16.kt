/*
 * Applies a gallery permission state to three views. The partial-access message is visible only
 * when isPartialGranted is true. The folder name layout is visible only when isGrantedOrPartial is
 * true. The permission-required view receives the whole state.
 */
package com.elvalia.gallerylib.ui

import android.view.View
import android.view.ViewGroup
import com.elvalia.gallerylib.ui.view.permission.PermissionRequiredView

class GalleryFragmentOnViewCreatedClosure16(
  private val layoutPartialAccessMessage: ViewGroup,
  private val layoutFolderName: ViewGroup,
  private val permissionRequiredView: PermissionRequiredView
) : (GalleryPermissionState) -> Unit {
  override fun invoke(galleryPermissionState: GalleryPermissionState) {
    layoutPartialAccessMessage.visibility =
        if (galleryPermissionState.isPartialGranted) View.VISIBLE else View.GONE
    // The two layouts are driven by separate flags, so one can be visible while the other is gone.
    layoutFolderName.visibility =
        if (galleryPermissionState.isGrantedOrPartial) View.VISIBLE else View.GONE
    permissionRequiredView.setPermissionState(galleryPermissionState)
  }
}
