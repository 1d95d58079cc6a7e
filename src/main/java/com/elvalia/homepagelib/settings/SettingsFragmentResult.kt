/*
 * Parcelable sealed result from the settings screen; its single subtype carries a deep link that
 * may be null.
 */
package com.elvalia.homepagelib.settings

import android.os.Parcelable
import com.elvalia.deeplinklib.model.DeepLinkResult
import kotlinx.parcelize.Parcelize

sealed class SettingsFragmentResult : Parcelable {
    @Parcelize
    data class Deeplink(val deepLinkResult: DeepLinkResult?) : SettingsFragmentResult()
}
