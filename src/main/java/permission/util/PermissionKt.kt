/*
 * Chooses which runtime permissions to request based on the Android version, and checks whether
 * they are granted.
 */
package permission.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Evaluated once when the file is loaded, this is true on API 29 and below, where
 * storagePermission asks for write access.
 */
private val legacyStorage = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q

fun cameraPermission() = Manifest.permission.CAMERA

/**
 * API 29 and below use WRITE_EXTERNAL_STORAGE, API 33 and up use READ_MEDIA_IMAGES, and APIs 30 to
 * 32 use READ_EXTERNAL_STORAGE.
 */
fun storagePermission() = when {
    Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
    else -> Manifest.permission.READ_EXTERNAL_STORAGE
}

fun isLegacyStorage() = legacyStorage

/**
 * Returns true only if every given permission is granted, and with no arguments all returns true.
 */
fun Context.hasPermissions(vararg permission: String) =
    permission.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
