package com.elvalia.duotonelib.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the duotone screen opens on: the photo (decoded up to maxSize), the copy saved on the first
 * load, and the item to preselect.
 */
@Parcelize
data class DuoToneRequestData(
    val filePath: String,
    val maxSize: Int,
    var originalBitmapPath: String? = null,
    val selectedItemId: String? = null
) : Parcelable
