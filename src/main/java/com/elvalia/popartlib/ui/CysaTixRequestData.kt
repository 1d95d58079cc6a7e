package com.elvalia.popartlib.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the pop art screen was opened with: the requested filter, the photo file and the largest
 * side to load it at; picturePath is the loaded photo's own copy.
 */
@Parcelize
data class CysaTixRequestData(
    val filterId: String?,
    val filePath: String,
    var picturePath: String?,
    val maxSize: Int
) : Parcelable
