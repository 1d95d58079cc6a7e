// Plain stand-in for Google Mobile Ads (not served): the response of an ad request (no network: a local id).
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        // A fixed adapter name here; the SDK names the adapter that served the loaded ad.
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
