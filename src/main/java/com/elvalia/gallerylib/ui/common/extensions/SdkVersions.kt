package com.elvalia.gallerylib.ui.common.extensions

import android.os.Build

/**
 * The Android versions the storage permission checks depend on.
 */
object SdkVersions {
    /**
     * R is API 30, TIRAMISU is API 33 and UPSIDE_DOWN_CAKE is API 34.
     */
    fun isAndroid11OrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    fun isAndroid13OrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    fun isAndroid14OrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
