package com.elvalia.imagesharelib

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The share screen's options as the screens that save outside the editor host pass them (ShareFragmentConfig(null,
 * true)); the share screen keeps them with its intent.
 */
@Parcelize
data class ShareFragmentConfig(
    val nativeAdId: String?,
    val isHomeButtonVisible: Boolean
) : Parcelable
