// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads, not served by Maven Central): a plain ad
// stand-in; the banner is an empty frame and an ad never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** No ad loads, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    /** No ad has loaded: no response. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /**
     * The size can be set again here; the SDK throws once a size is already set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
