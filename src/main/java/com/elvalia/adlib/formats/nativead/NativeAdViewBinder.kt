/*
 * Binds a native ad to its view; a null ad changes nothing.
 */
package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Puts [nativeAd] into [adView].
 */
fun bindNativeAdView(nativeAd: NativeAd?, adView: NativeAdView) {
    // With no ad, the view keeps whatever it showed before.
    nativeAd ?: return
    adView.setNativeAd(nativeAd)
}
