/*
 * Holds at most one loaded interstitial ad and hands it out for display. loadAd starts a load
 * unless interstitials are off, ads are blocked, an ad is already held or a load is running. The
 * load callback stores the ad. showAd reports a failure through the caller's callback when nothing
 * can be shown. Otherwise it drops the held ad, wraps the callback so it records the show time,
 * and loads a replacement after dismissal.
 */
package interstitial

import android.app.Activity
import android.app.Application
import android.content.Context
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Keeps one interstitial loaded; showing it hands it out and loads the next once it is dismissed.
 */
class InterstitialAdManager(
    private val application: Application,
    private val adConfig: AdConfig,
    private val adBlockActivities: ArrayList<Class<out Activity>>
) {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set before InterstitialAd.load and cleared in both load callbacks, so repeated loadAd calls
     * do not start parallel loads.
     */
    private var isLoading = false

    fun loadAd(context: Context) {
        if (adConfig.adInterstitialMode == AdInterstitialMode.OFF.value) return
        if (AdManager.isAdsBlocked(application)) return
        if (interstitialAd != null || isLoading) return
        isLoading = true
        InterstitialAd.load(
            context,
            application.getString(R.string.bidding_interstitial),
            AdRequest.Builder().build(),
            object : InterstitialAd.InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            }
        )
    }

    fun showAd(activity: Activity, callback: FullScreenContentCallback?) {
        val ad = interstitialAd
        if (ad == null || adConfig.adInterstitialMode == AdInterstitialMode.OFF.value ||
            adBlockActivities.contains(activity.javaClass)
        ) {
            callback?.onAdFailedToShowFullScreenContent(AdError(0, "No interstitial ad to show", "adlib"))
            return
        }
        // Cleared before showing, so the same ad is not shown twice and loadAd may fetch the next
        // one.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AdManager.saveLastAdShowTime(System.currentTimeMillis())
                callback?.onAdShowedFullScreenContent()
            }

            override fun onAdDismissedFullScreenContent() {
                callback?.onAdDismissedFullScreenContent()
                loadAd(application)
            }

            // Nothing is reloaded here, so after a failed show a new ad comes only from the next
            // loadAd call.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                callback?.onAdFailedToShowFullScreenContent(adError)
            }
        })
        ad.show(activity)
    }
}
