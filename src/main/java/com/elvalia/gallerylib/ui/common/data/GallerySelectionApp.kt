package com.elvalia.gallerylib.ui.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Indicates the source that opens when the device gallery is launched.
 */
sealed class GallerySelectionApp : Parcelable {

    /**
     * Represents the Google Photos app.
     * This app is specifically designed to launch the Google Photos application.
     */
    @Parcelize
    object GooglePhotosApp : GallerySelectionApp()

    /**
     * Represents the native gallery app or third-party galleries.
     * This app is designed to launch the system's default gallery or any third-party app.
     */
    @Parcelize
    object NativeApp : GallerySelectionApp()
}
