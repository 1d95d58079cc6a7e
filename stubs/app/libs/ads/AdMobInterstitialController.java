// Stand-in for the spiral screen's AdMob interstitial helper (app.libs.ads, an ad library not in the sources): a
// plain ad stand-in; it asks the Mobile Ads stand-in for the interstitial, which never loads.
package app.libs.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdMobInterstitialController {
    public static final String SPIRAL_NATIVE_AD_EXIT = "spiral_native_ad_exit";
    public static final String EDIT_SCREEN_SAVE_AD = "edit_screen_save_ad";

    private AdMobInterstitialController() {
    }

    public static InterstitialAd loadInterstitialAd(Activity activity, String adUnitKey, String placement) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitKey);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
