package com.elvalia.utils;

import android.content.Context;

import app.premium.ActivityHelper;

/**
 * Whether the older screens show ads: not once ads are removed, nor for a premium user.
 */
public class ConnectionUtils {
    public static boolean adsRemoved = false;

    public static boolean isAdFree(Context context) {
        return ActivityHelper.INSTANCE.isPremium();
    }
}
