/*
 * Loads a rewarded ad through loadAd, which does nothing while the config turns rewarded ads off,
 * ads are blocked, an ad is already held or a load is running. showAd takes the held ad, clearing
 * it first, shows it with a wrapping callback and starts the next load only after the ad is
 * dismissed; with no ad held it reports a failure to the caller and starts a load instead.
 */
package rewarded

import android.app.Activity
import android.app.Application
import android.content.Context
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Keeps one rewarded ad loaded; showing it hands it out and loads the next once it is dismissed.
 */
class RewardedAdManager(
    private val application: Application,
    private val adConfig: AdConfig
) {
    private var rewardedAd: RewardedAd? = null
    /**
     * Set before RewardedAd.load and cleared in both load callbacks, so repeated loadAd calls
     * start at most one request at a time.
     */
    private var isLoading = false

    fun isAdReady(): Boolean = rewardedAd != null

    fun loadAd(context: Context) {
        if (adConfig.adRewardedInterstitialMode == AdRewardedInterstitialMode.OFF.value) return
        if (AdManager.isAdsBlocked(application)) return
        if (rewardedAd != null || isLoading) return
        isLoading = true
        RewardedAd.load(
            context,
            application.getString(R.string.bidding_rewarded),
            AdRequest.Builder().build(),
            object : RewardedAd.RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    isLoading = false
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            }
        )
    }

    fun showAd(activity: Activity, callback: FullScreenContentCallback?, rewardListener: OnUserEarnedRewardListener) {
        val ad = rewardedAd
        if (ad == null) {
            // The caller hears of the miss through the same failure callback a show error uses,
            // with error code 0.
            callback?.onAdFailedToShowFullScreenContent(AdError(0, "No rewarded ad to show", "adlib"))
            loadAd(application)
            return
        }
        // Cleared before showing, so a second showAd call cannot show the same ad and isAdReady
        // turns false at once.
        rewardedAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AdManager.saveLastAdShowTime(System.currentTimeMillis())
                callback?.onAdShowedFullScreenContent()
            }

            override fun onAdDismissedFullScreenContent() {
                callback?.onAdDismissedFullScreenContent()
                // The next ad is loaded only after a dismissal; a show failure below is forwarded
                // without starting a load.
                loadAd(application)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                callback?.onAdFailedToShowFullScreenContent(adError)
            }
        })
        ad.show(activity, rewardListener)
    }
}
