// Plain stand-in for the older ad library's helpers (com.elvalia.ads.AdUtils; no ad network or analytics here): no
// banner, exit or interstitial ad unit is configured, an interstitial never loads, and tracked screens are kept in
// memory, sent nowhere.
package com.elvalia.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdUtils {
    public static String screenType = "screen_view";

    /** The exit dialog's native ad unit: none configured. */
    public static String exitNativeAdId = "";

    /** Screens tracked so far, as "type:name". */
    public static final List<String> trackedScreens = new ArrayList<>();

    public static String getAdId(Activity activity) {
        return "";
    }

    public static void loadInterstitialAd(Activity activity) {
    }

    public static void trackScreen(Activity activity, String type, String name) {
        trackedScreens.add(type + ":" + name);
    }
}
