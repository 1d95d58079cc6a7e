// Ad stand-in: the art filter screen's Audience Network native-ad helper. No ad network here: no ad loads into the
// container; the load fails at once (the listener hears onFANError) and a refresh fails again.
package neuralads;

import android.content.Context;
import android.widget.LinearLayout;

public class FacebookNativeAdHelperSaveLib {

    public interface FacebookNativeAdListener {
        void onFANAdLoaded();

        void onFANError();
    }

    public boolean isNextAdLoaded = false;
    public boolean isError = false;
    private FacebookNativeAdListener listener;

    public FacebookNativeAdHelperSaveLib(LinearLayout nativeAdContainer, Context context, String adId, int layoutId) {
    }

    public void setFacebookNativeAdListener(FacebookNativeAdListener listener) {
        this.listener = listener;
        refreshAds();
    }

    public void refreshAds() {
        isNextAdLoaded = false;
        isError = true;
        if (listener != null) {
            listener.onFANError();
        }
    }
}
