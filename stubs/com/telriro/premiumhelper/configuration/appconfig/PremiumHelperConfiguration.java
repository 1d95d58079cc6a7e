// Plain stand-in for the PremiumHelper SDK's app configuration (not served): the builder keeps what the app sets
// (main Activity, main SKU, its paywall layouts, rate and ad configurations, timings, links) for the SDK stand-in.
package com.telriro.premiumhelper.configuration.appconfig;

import com.telriro.ads.config.AdManagerConfiguration;
import com.telriro.premiumhelper.ui.rate.c_2;

public final class PremiumHelperConfiguration {
    public final boolean debug;
    public final Class<?> mainActivityClass;
    public final String mainSku;
    public final int startLikeProLayout;
    public final int relaunchLayout;
    public final int relaunchOneTimeLayout;
    public final c_2 rateDialogConfiguration;
    public final AdManagerConfiguration adManagerConfiguration;
    public final String termsUrl;
    public final String privacyUrl;

    private PremiumHelperConfiguration(a_2 b) {
        debug = b.debug;
        mainActivityClass = b.mainActivityClass;
        mainSku = b.mainSku;
        startLikeProLayout = b.startLikeProLayout;
        relaunchLayout = b.relaunchLayout;
        relaunchOneTimeLayout = b.relaunchOneTimeLayout;
        rateDialogConfiguration = b.rateDialogConfiguration;
        adManagerConfiguration = b.adManagerConfiguration;
        termsUrl = b.termsUrl;
        privacyUrl = b.privacyUrl;
    }

    /** The builder (its setters keep the SDK's short names). */
    public static final class a_2 {
        private final boolean debug;
        private Class<?> mainActivityClass;
        private String mainSku;
        private int startLikeProLayout;
        private int relaunchLayout;
        private int relaunchOneTimeLayout;
        private c_2 rateDialogConfiguration;
        private AdManagerConfiguration adManagerConfiguration;
        private boolean showExitConfirmationAds;
        private boolean showInterstitialOnBack;
        private long interstitialCappingSeconds;
        private long happyMomentCappingSeconds;
        private boolean useTestAds;
        private String termsUrl;
        private String privacyUrl;

        public a_2(boolean debug) {
            this.debug = debug;
        }

        /** The main Activity. */
        public a_2 g(Class<?> activityClass) { mainActivityClass = activityClass; return this; }
        /** The main SKU. */
        public a_2 f(String sku) { mainSku = sku; return this; }
        /** The start-like-pro paywall layout. */
        public a_2 u(int layout) { startLikeProLayout = layout; return this; }
        /** The relaunch paywall layout. */
        public a_2 l(int layout) { relaunchLayout = layout; return this; }
        /** The one-time relaunch paywall layout. */
        public a_2 k(int layout) { relaunchOneTimeLayout = layout; return this; }
        /** The rate dialog configuration. */
        public a_2 j(c_2 configuration) { rateDialogConfiguration = configuration; return this; }
        /** The ad units. */
        public a_2 a(AdManagerConfiguration configuration) { adManagerConfiguration = configuration; return this; }
        public a_2 t(boolean value) { showExitConfirmationAds = value; return this; }
        public a_2 h(boolean value) { showInterstitialOnBack = value; return this; }
        /** Interstitial capping, seconds. */
        public a_2 q(long seconds) { interstitialCappingSeconds = seconds; return this; }
        /** Happy-moment capping, seconds. */
        public a_2 n(long seconds) { happyMomentCappingSeconds = seconds; return this; }
        public a_2 w(boolean value) { useTestAds = value; return this; }
        /** The terms link. */
        public a_2 v(String url) { termsUrl = url; return this; }
        /** The privacy policy link. */
        public a_2 i(String url) { privacyUrl = url; return this; }

        public PremiumHelperConfiguration e() {
            return new PremiumHelperConfiguration(this);
        }
    }
}
