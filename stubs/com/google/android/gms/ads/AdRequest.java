// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served by Maven Central): a plain ad
// stand-in; a request carries nothing and no ad network is asked.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
