package com.elvalia.portraitlib.view.portrait.zalvevex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gradient as hex colours in order and its angle in degrees.
 */
@Parcelize
data class PortraitGradient(
    val colorList: ArrayList<String>,
    val angle: Int
) : Parcelable
