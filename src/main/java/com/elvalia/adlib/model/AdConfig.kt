package com.elvalia.adlib.model

/**
 * The modes of the ad formats (each an Ad*Mode value), set from the app's choice and then from the remote
 * config's "ad_config_v6" object, which Gson fills by these names.
 */
class AdConfig {
    /**
     * Every format defaults to ON, so a remote object that leaves out a field keeps that format
     * on.
     */
    var adAppOpenMode: String = AdAppOpenMode.ON.value
    var adInterstitialMode: String = AdInterstitialMode.ON.value
    var adRewardedInterstitialMode: String = AdRewardedInterstitialMode.ON.value
    var adNativeMode: String = AdNativeMode.ON.value
    var adBannerMode: String = AdBannerMode.ON.value
}
