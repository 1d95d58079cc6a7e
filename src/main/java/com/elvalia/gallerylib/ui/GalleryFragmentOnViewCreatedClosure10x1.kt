/*
 * Handles a permission-request result, given as a map of permission names to booleans, by asking
 * PermissionUtils whether the storage permissions are permanently denied for the fragment. If they
 * are, it calls requestStoragePermission on the view model and shows a snackbar on the root layout
 * whose action opens the app settings. Otherwise it reads the current storage permission state
 * from the context and passes it to the view model.
 */
package com.elvalia.gallerylib.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalia.gallerylib.ui.common.extensions.getStoragePermissionState
import com.elvalia.gallerylib.ui.common.extensions.showSnackbarWithAction
import intent.AppSettingsIntent
import permission.PermissionUtils
import res.R

class GalleryFragmentOnViewCreatedClosure10x1(
  private val fragment: GalleryFragment,
  private val rootLayout: ConstraintLayout
) : (Map<String, Boolean>) -> Unit {
  override fun invoke(rawResult: Map<String, Boolean>) {
    val permissions = PermissionUtils.storagePermissions
    // The whole storage permission array is spread into the vararg, so the check covers every
    // entry in PermissionUtils.storagePermissions.
    val isPermanentlyDenied =
      PermissionUtils.isPermanentlyDenied(fragment, *permissions)
    if (isPermanentlyDenied) {
      fragment.galleryFragmentViewModel.requestStoragePermission()
      // Permission can no longer be requested in-app: offer a shortcut to the app settings.
      showSnackbarWithAction(fragment.context, rootLayout, R.string.permission_neverask,
          R.string.settings) {
        AppSettingsIntent.openAppSettings(fragment.context)
      }
    } else {
      // When the fragment's context is null, the state update is skipped and the view model keeps
      // its previous permission state.
      fragment.context?.let {
        fragment.galleryFragmentViewModel.onStoragePermissionChanged(it.getStoragePermissionState())
      }
    }
  }
}
