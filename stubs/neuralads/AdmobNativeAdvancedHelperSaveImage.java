// Ad stand-in: the art filter screen's AdMob native-ad helper. No ad network here: no ad loads; the load fails at
// once (the listener hears onAdFailed) and a refresh fails again.
package neuralads;

import android.app.Activity;

public class AdmobNativeAdvancedHelperSaveImage {

    public interface AdmobNativeAdvancedAdLoadListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public boolean isNextAdLoaded = false;
    public boolean isError = false;
    private AdmobNativeAdvancedAdLoadListener listener;

    public AdmobNativeAdvancedHelperSaveImage(Activity activity) {
    }

    public void setAdmobNativeAdvancedAdLoadListener(AdmobNativeAdvancedAdLoadListener listener) {
        this.listener = listener;
        refreshAds();
    }

    public void refreshAds() {
        isNextAdLoaded = false;
        isError = true;
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}
