/*
 * Describes the outcome of a storage permission request: Idle before any result, or a result
 * carrying the StoragePermissionState and whether denial is permanent.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import com.elvalia.gallerylib.ui.common.data.StoragePermissionState

internal sealed class PermissionState {

    sealed class Result : PermissionState() {
        object Idle : Result()
        data class PermissionResult(
            val storagePermissionState: StoragePermissionState,
            val isPermanentlyDenied: Boolean,
        ) : Result()
    }
}
