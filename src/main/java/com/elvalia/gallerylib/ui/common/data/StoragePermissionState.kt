package com.elvalia.gallerylib.ui.common.data

/**
 * The storage access the system grants: all images, only the images the user selected, or none.
 */
enum class StoragePermissionState {
    FULL_ACCESS,
    /**
     * Android 14 and later can grant access to only the images the user picked.
     */
    PARTIALLY_GRANTED,
    DENIED
}
