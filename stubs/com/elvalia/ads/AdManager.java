// Plain stand-in for the older ad library's banner manager (com.elvalia.ads.AdManager; no ad network here): a banner
// asked for by its view id or ad unit id never loads, and release frees nothing.
package com.elvalia.ads;

import android.app.Activity;

public class AdManager {
    public void loadBanner(Activity activity, int bannerId) {
    }

    public void loadBanner(Activity activity, String adUnitId) {
    }

    public void release() {
    }
}
