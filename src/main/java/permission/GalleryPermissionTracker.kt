/*
 * Converts storage permission updates into a gallery permission state. A permanently-denied flag
 * persists between calls. A permanent denial is remembered until a later update maps to a
 * granted-or-partial state, so a plain DENIED after it still reports PERMANENTLY_DENIED.
 */
package permission

import android.content.Context

import com.elvalia.gallerylib.ui.GalleryPermissionState
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.gallerylib.ui.isGrantedOrPartial

class GalleryPermissionTracker(private val context: Context) {
    private var permissionState: GalleryPermissionState = GalleryPermissionState.DENIED
    private var permanentlyDenied = false

    fun updatePermission(
        storagePermissionState: StoragePermissionState,
        isPermanentlyDenied: Boolean
    ) {
        if (isPermanentlyDenied) {
            permanentlyDenied = true
            permissionState = GalleryPermissionState.PERMANENTLY_DENIED
        }

        val newState = when (storagePermissionState) {
            StoragePermissionState.FULL_ACCESS -> GalleryPermissionState.GRANTED
            StoragePermissionState.PARTIALLY_GRANTED -> GalleryPermissionState.PARTIAL_GRANTED
            // Example: the calls (DENIED, true) and then (DENIED, false) both yield
            // PERMANENTLY_DENIED; a following (FULL_ACCESS, false) clears the flag.
            StoragePermissionState.DENIED -> {
                if (permanentlyDenied) {
                    GalleryPermissionState.PERMANENTLY_DENIED
                } else {
                    GalleryPermissionState.DENIED
                }
            }
        }

        // Clearing the flag here lets a later plain denial come out as ordinary DENIED again.
        if (newState.isGrantedOrPartial) {
            permanentlyDenied = false
        }

        permissionState = newState
    }

    fun getPermissionState(): GalleryPermissionState {
        return permissionState
    }
}
