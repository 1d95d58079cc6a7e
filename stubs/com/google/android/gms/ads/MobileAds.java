// Plain stand-in for Google Mobile Ads (not served): initialisation reaches no network; it only records that it ran.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static volatile boolean initialized = false;

    public static void initialize(Context context) {
        initialized = true;
    }
}
