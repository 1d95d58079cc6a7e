package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native ad slot's content: a loaded ad, or nothing to show.
 */
sealed class NativeAdContent {
    /**
     * nativeAd may be null, and bindNativeAdView then leaves the view as it is.
     */
    class LoadedContent(val nativeAd: NativeAd?) : NativeAdContent()

    object EmptyContent : NativeAdContent()
}
