// Stand-in for the spiral screen's AdMob native-ad binder (app.libs.ads, an ad library not in the sources): a plain
// ad stand-in; no native ad loads, so the container it is given stays empty.
package app.libs.ads;

import android.app.Activity;

public final class AdmobNativeAdViewBinder {
    public AdmobNativeAdViewBinder(Activity activity, String adUnitKey, int containerId, int adLayoutId,
            boolean showMedia, int textColor) {
    }
}
