// Plain stand-in for the older ad library's helpers (com.elvalia.ads.AdUtils; no ad network or analytics here): no
// banner ad unit is configured, and tracked screens are kept in memory, sent nowhere.
package com.elvalia.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdUtils {
    public static String screenType = "screen_view";

    /** Screens tracked so far, as "type:name". */
    public static final List<String> trackedScreens = new ArrayList<>();

    public static String getAdId(Activity activity) {
        return "";
    }

    public static void trackScreen(Activity activity, String type, String name) {
        trackedScreens.add(type + ":" + name);
    }
}
