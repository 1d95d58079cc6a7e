/*
 * Builds the settings for the PremiumHelper library from app resources and literals and hands them
 * over at startup. initPremiumHelper chains a PremiumHelperConfiguration builder, calling
 * createRateDialogConfig and createAdManagerConfig inside the chain so both are built before
 * PremiumHelper.g0 receives the result. The remaining static methods each forward one call into
 * the library.
 */
package app.mirror.premium;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalia.mirror.R;
import com.elvalia.mirrorfree.MirrorFreeActivity;
import com.telriro.ads.config.AdManagerConfiguration;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.b_2;
import com.telriro.premiumhelper.configuration.Configuration;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.telriro.premiumhelper.ui.rate.RateHelper;
import com.telriro.premiumhelper.ui.rate.c_2;
import com.telriro.premiumhelper.util.PremiumHelperUtils;

/**
 * Configures Premium Helper SDK.
 */
public class PremiumHelperSetup {

  /**
   * Every string passed in the chain is read from the application's resources at call time, so the
   * strings must exist in the app's resources or getString throws.
   */
  public static void initPremiumHelper(final Application application) {
    PremiumHelperConfiguration premiumHelperConfig =
        new PremiumHelperConfiguration.a_2(false).g(
            MirrorFreeActivity.class)
            .f(application.getString(R.string.ph_main_sku))
            .u(R.layout.activity_start_like_pro_x_to_close)
            .l(R.layout.activity_relaunch_premium)
            .k(R.layout.activity_relaunch_premium_one_time)
            .j(createRateDialogConfig(application))
            .a(createAdManagerConfig(application))
            .t(false)
            .h(true)
            .q(60L)
            .n(120L)
            .w(false)
            .v(application.getString(R.string.ph_terms_link))
            .i(application.getString(R.string.ph_privacy_policy_link))

            .e();



    PremiumHelper.g0(application, premiumHelperConfig);
  }

  /**
   * Requests a STARS dialog in VALIDATE_INTENT mode, with ph_cta_color and two support addresses
   * taken from resources via the given context.
   */
  public static c_2 createRateDialogConfig(Context context) {
    return new c_2.a_2().d(Configuration.RateDialogType.STARS)
        .b(RateHelper.RateMode.VALIDATE_INTENT)
        .c(new c_2.b_2.a_2().b(R.color.ph_cta_color).a())
        .e(1)
        .f(context.getString(R.string.ph_support_email))
        .g(context.getString(R.string.ph_support_email_vip))
        .a();
  }

  /**
   * Reads six ad unit ids from string resources into the named builder slots; build runs once all
   * six are set.
   */
  public static AdManagerConfiguration createAdManagerConfig(Context context) {
    return new AdManagerConfiguration.Builder().bannerAd(context.getString(R.string.ph_banner_ad_id))
        .interstitialAd(context.getString(R.string.ph_interstitial_ad_id))
        .rewardedAd(context.getString(R.string.ph_rewarded_ad_id))
        .nativeAd(context.getString(R.string.ph_native_ad_id))
        .exitBannerAd(context.getString(R.string.ph_exit_banner_ad_id))
        .exitNativeAd(context.getString(R.string.ph_exit_native_ad_id))
        .build();
  }

  public static void resetPremium() {
    b_2.b_3.b();
  }

  /**
   * Calls G0 on whatever PremiumHelper.M() returns, with no check of its own before the call.
   */
  public static void showPremiumOffer() {
    PremiumHelper.M().G0();
  }

  public static void setupPremiumUtils(AppCompatActivity mainActivity) {
    PremiumHelperUtils.a(mainActivity);
  }
}
