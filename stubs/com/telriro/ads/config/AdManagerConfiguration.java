// Plain stand-in for the PremiumHelper SDK's ad unit configuration (not served): keeps the ad unit ids the app
// sets; no ad network is reached with them.
package com.telriro.ads.config;

public final class AdManagerConfiguration {
    public final String banner;
    public final String interstitial;
    public final String rewarded;
    public final String nativeAd;
    public final String exitBanner;
    public final String exitNative;

    private AdManagerConfiguration(Builder b) {
        banner = b.banner;
        interstitial = b.interstitial;
        rewarded = b.rewarded;
        nativeAd = b.nativeAd;
        exitBanner = b.exitBanner;
        exitNative = b.exitNative;
    }

    public static final class Builder {
        private String banner;
        private String interstitial;
        private String rewarded;
        private String nativeAd;
        private String exitBanner;
        private String exitNative;

        public Builder bannerAd(String id) { banner = id; return this; }
        public Builder interstitialAd(String id) { interstitial = id; return this; }
        public Builder rewardedAd(String id) { rewarded = id; return this; }
        public Builder nativeAd(String id) { nativeAd = id; return this; }
        public Builder exitBannerAd(String id) { exitBanner = id; return this; }
        public Builder exitNativeAd(String id) { exitNative = id; return this; }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration(this);
        }
    }
}
