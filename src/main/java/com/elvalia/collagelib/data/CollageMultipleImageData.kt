package com.elvalia.collagelib.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The photos the collage opens with (argument "multiple_selection_result"). */
@Parcelize
data class CollageMultipleImageData(val mediaUriDataList: List<CollageMediaUriData>?) : Parcelable
