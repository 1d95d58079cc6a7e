// Plain stand-in for Google Mobile Ads (not served): the listener of an ad's paid event.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
