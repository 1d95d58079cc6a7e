// Plain stand-in for the older ad library's native-ad loader (com.elvalia.ads.NativeAdLoader; no ad network here): the
// ad asked for into the given container never loads, so the container stays as the layout has it.
package com.elvalia.ads;

import android.app.Activity;

public class NativeAdLoader {
    public NativeAdLoader(Activity activity, String adUnitId, int containerId, int layoutId, boolean showMedia, int textColor) {
    }
}
