// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead.NativeAd): no native ad ever
// loads here (no ad network), so nothing makes one; destroy() marks it destroyed.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
