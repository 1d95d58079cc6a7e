/*
 * Requests WRITE_EXTERNAL_STORAGE when it is not yet granted, and the outcome arrives through the
 * activity's onRequestPermissionsResult with the given request code.
 */
package com.elvalia.imagespirallib.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    /**
     * Asks for the storage permission unless it is already granted.
     */
    fun requestStoragePermission(activity: Activity, requestCode: Int) {
        // When the permission is already granted, no dialog is shown and no callback follows.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        }
    }
}
