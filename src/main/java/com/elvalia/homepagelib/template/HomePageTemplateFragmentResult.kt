/*
 * Parcelable result holding either a deep link string or a media Uri; being sealed, a when over it
 * can cover both cases exhaustively.
 */
package com.elvalia.homepagelib.template

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HomePageTemplateFragmentResult : Parcelable {

    @Parcelize
    data class DeepLink(val deeplink: String) : HomePageTemplateFragmentResult()

    @Parcelize
    data class Media(val mediaUri: Uri) : HomePageTemplateFragmentResult()
}
