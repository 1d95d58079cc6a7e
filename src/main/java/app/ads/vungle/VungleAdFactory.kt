/*
 * Wraps the Vungle SDK ad constructors in instance methods, so banner, interstitial, native and
 * rewarded ads and their configs are all built through one object.
 */
package app.ads.vungle

import android.content.Context
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd
import com.vungle.ads.NativeAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView

class VungleAdFactory {
    /**
     * Each call yields a new default AdConfig, the kind that createInterstitialAd and
     * createRewardedAd take.
     */
    fun createAdConfig(): AdConfig = AdConfig()

    fun createBannerView(
        context: Context,
        placementId: String,
        adSize: VungleAdSize
    ): VungleBannerView = VungleBannerView(context, placementId, adSize)

    fun createInterstitialAd(
        context: Context,
        placementId: String,
        adConfig: AdConfig
    ): InterstitialAd = InterstitialAd(context, placementId, adConfig)

    /**
     * Native ads take no AdConfig, unlike interstitial and rewarded ones.
     */
    fun createNativeAd(
        context: Context,
        placementId: String
    ): NativeAd = NativeAd(context, placementId)

    fun createRewardedAd(
        context: Context,
        placementId: String,
        adConfig: AdConfig
    ): RewardedAd = RewardedAd(context, placementId, adConfig)
}
