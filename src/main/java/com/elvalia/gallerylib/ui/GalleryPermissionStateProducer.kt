/*
 * Turns storage permission results into gallery permission states and publishes the latest one to
 * collectors. A permanent-denial flag links the two methods. onPermanentlyDenied sets it, and any
 * full or partial grant clears it. The flag decides whether a plain denial is reported as DENIED
 * or PERMANENTLY_DENIED.
 */
package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class GalleryPermissionStateProducer {

    private var permanentlyDenied = false

    /**
     * Replay of one gives each new collector the current state at once, and DROP_OLDEST keeps
     * tryEmit from failing because a newer value replaces the buffered one.
     */
    private val permissionState = MutableSharedFlow<GalleryPermissionState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val state: Flow<GalleryPermissionState> = permissionState

    fun onPermanentlyDenied() {
        permanentlyDenied = true
        permissionState.tryEmit(GalleryPermissionState.PERMANENTLY_DENIED)
    }

    fun onStoragePermissionChanged(storagePermissionState: StoragePermissionState) {
        val state = when (storagePermissionState) {
            StoragePermissionState.FULL_ACCESS -> GalleryPermissionState.GRANTED
            StoragePermissionState.PARTIALLY_GRANTED -> GalleryPermissionState.PARTIAL_GRANTED
            // Example: onPermanentlyDenied followed by a DENIED result yields PERMANENTLY_DENIED;
            // a later FULL_ACCESS clears the flag, so the next DENIED yields DENIED.
            StoragePermissionState.DENIED -> if (permanentlyDenied) {
                GalleryPermissionState.PERMANENTLY_DENIED
            } else {
                GalleryPermissionState.DENIED
            }
        }

        if (state.isGrantedOrPartial) {
            permanentlyDenied = false
        }

        permissionState.tryEmit(state)
    }
}
