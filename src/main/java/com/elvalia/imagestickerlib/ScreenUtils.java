/*
 * Reports the device screen width in pixels, read from the system Resources display metrics.
 */
package com.elvalia.imagestickerlib;

import android.content.res.Resources;

public final class ScreenUtils {
    public static final ScreenUtils instance = new ScreenUtils();

    public static final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
