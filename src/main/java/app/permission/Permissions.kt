/*
 * Picks storage and camera permissions by API level and checks whether they are granted, from
 * either a Context or a Fragment.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.fragment.app.Fragment

fun getStoragePermissions(): Array<String> {
    val permissions = when {
        // API 34 and above also request READ_MEDIA_VISUAL_USER_SELECTED, which covers partial
        // media access.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
        // The test is strictly above Q, so API 30 to 32 use READ_EXTERNAL_STORAGE, and API 29 and
        // below fall through to WRITE_EXTERNAL_STORAGE.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        else -> {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
    return permissions
}

/**
 * Returns true at the first permission that is denied and for which
 * shouldShowRequestPermissionRationale is false; requireContext throws if the fragment is not
 * attached.
 */
fun Fragment.hasDeniedPermission(vararg permission: String): Boolean {
    for (name in permission) {
        if (requireContext().checkSelfPermission(name) == PackageManager.PERMISSION_DENIED &&
            !shouldShowRequestPermissionRationale(name)
        ) {
            return true
        }
    }
    return false
}

/**
 * Stops at the first permission that is not granted; an empty argument list returns true.
 */
fun Context.hasAllPermissions(vararg permission: String): Boolean {
    for (name in permission) {
        if (checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * Runs the same check as hasAllPermissions, but reads the context through requireContext, so the
 * fragment must be attached.
 */
fun Fragment.hasAllFragmentPermissions(vararg permission: String): Boolean {
    for (name in permission) {
        if (requireContext().checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

fun getCameraPermission(): String = Manifest.permission.CAMERA
