// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead.NativeAd): no ad network here; the
// AdLoader stand-in makes one only when a test lets ads fill (AdFill); destroy() marks it destroyed.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
