/*
 * Parcelable result of the home page container, either a deep link result, which may be null, or a
 * media Uri.
 */
package com.elvalia.homepagelib.container

import android.net.Uri
import android.os.Parcelable
import com.elvalia.deeplinklib.model.DeepLinkResult
import kotlinx.parcelize.Parcelize

sealed class HomePageContainerFragmentResult : Parcelable {

    @Parcelize
    data class DeepLink(val deeplinkResult: DeepLinkResult?) : HomePageContainerFragmentResult()

    @Parcelize
    data class Media(val mediaUri: Uri) : HomePageContainerFragmentResult()
}
