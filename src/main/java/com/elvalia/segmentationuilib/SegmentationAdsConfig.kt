package com.elvalia.segmentationuilib

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the segmentation screen may show its banner and its interstitial (to users who see ads).
 */
@Parcelize
data class SegmentationAdsConfig(
    private val bannerAdEnabled: Boolean = true,
    private val interstitialAdEnabled: Boolean = true
) : Parcelable {
    /**
     * Both ads default to on. The flags are private, so callers only read them.
     */
    fun isBannerAdEnabled(): Boolean = bannerAdEnabled

    fun isInterstitialAdEnabled(): Boolean = interstitialAdEnabled
}
