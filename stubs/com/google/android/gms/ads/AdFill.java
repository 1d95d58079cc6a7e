// Plain stand-in for Google Mobile Ads (not served): the "ad network" of this machine. No ad fills unless a test's own
// call sets fill; then loads succeed (on the main thread, as the SDK answers) and a shown full-screen ad shows, rewards
// (a rewarded ad) and is dismissed at once. shown lists the formats shown, in order.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AdFill {
    public static volatile boolean fill = false;
    public static final List<String> shown = new ArrayList<>();

    private AdFill() {
    }

    /** Answers a load on the main thread: loaded when an ad fills, else failed with "No fill" (code 3). */
    public static void answer(Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) loaded.run();
            else failed.accept(new LoadAdError(3, "No fill", "com.google.android.gms.ads"));
        });
    }

    /** Shows a full-screen ad: showed, impression, the reward (when given), dismissed. */
    public static void show(String format, FullScreenContentCallback callback, Runnable reward) {
        shown.add(format);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (reward != null) reward.run();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
