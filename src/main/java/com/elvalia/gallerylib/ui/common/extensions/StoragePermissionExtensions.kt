package com.elvalia.gallerylib.ui.common.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import androidx.core.content.ContextCompat

/**
 * Checks whether a specific permission is granted.
 *
 * @param context Application or activity context used to verify permission
 * @param permission Permission string to be checked
 * @return `true` if the permission is granted, `false` otherwise
 */
private fun isPermissionGranted(
    context: Context,
    permission: String,
): Boolean =
    ContextCompat.checkSelfPermission(
        context,
        permission,
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Determines the current storage permission state based on Android version.
 */
fun Context.getStoragePermissionState(): StoragePermissionState {
    // Branches are tried in order; full media access on Android 13+ must come before the partial
    // check, since both can be granted together.
    return when {
        SdkVersions.isAndroid13OrLater() && isPermissionGranted(
            this,
            Manifest.permission.READ_MEDIA_IMAGES
        ) -> StoragePermissionState.FULL_ACCESS

        // Reached only when READ_MEDIA_IMAGES is not granted, so a user-selected grant alone
        // reports partial access.
        SdkVersions.isAndroid14OrLater() && isPermissionGranted(
            this,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        ) -> StoragePermissionState.PARTIALLY_GRANTED

        // READ_EXTERNAL_STORAGE counts only below Android 13; from 13 on the media permissions
        // above apply instead.
        !SdkVersions.isAndroid13OrLater() && isPermissionGranted(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) -> StoragePermissionState.FULL_ACCESS

        // Checked on every version as a last fallback before DENIED.
        isPermissionGranted(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) -> StoragePermissionState.FULL_ACCESS

        else -> StoragePermissionState.DENIED
    }
}
