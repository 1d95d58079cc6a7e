/*
 * Parcelable pair of a fragment request key and an asset key.
 */
package com.elvalia.homepagelib.template

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomePageTemplateFragmentRequest(
    val fragmentRequestKey: String,
    val assetKey: String
) : Parcelable
