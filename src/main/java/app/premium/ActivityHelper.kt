package app.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.elvalia.common_libs.PHEventName
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.telriro.ads.l_2
import com.telriro.ads.r_2
import com.telriro.ads.s_2
import com.telriro.ads.t_2
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.PremiumHelperStringResources as StringResources
import com.telriro.premiumhelper.b_2
import com.telriro.premiumhelper.util.PremiumHelperUtils
import config.AppVersionProvider
import logging.Logger

/**
 * Thin wrapper so callers do not touch the premium helper library directly.
 */
object ActivityHelper {

    /**
     * Adapts the library's ad callbacks to two plain lambdas.
     */
    class PremiumAdListener(
        private val onLoaded: () -> Unit,
        private val onFailed: () -> Unit,
    ) : l_2() {

        override fun d() {
            onLoaded()
        }

        /**
         * The base handler still runs before the caller's failure callback.
         */
        override fun b(error: s_2) {
            super.b(error)
            onFailed()
        }
    }

    const val DOWNLOAD_SCREEN = "download_screen"
    const val MANAGE_SCREEN = "manage_screen"

    const val PHOTO_SAVED_EVENT = "photo_saved"

    /**
     * Returns defaultValue when the key has no configured value.
     */
    fun getString2(key: String, defaultValue: String): String {
        return com.telriro.premiumhelper.b_2.b().h(key, defaultValue)
    }

    /**
     * The app's one PRO state (AppVersionProvider.isPremium, which holds the premium helper's flag too); before the
     * premium helper has its application, the premium helper's flag alone.
     */
    fun isPremium(): Boolean {
        return PremiumHelper.C.a().application?.let { AppVersionProvider.isPremium(it) } ?: com.telriro.premiumhelper.b_2.e()
    }

    fun refreshPremium() {
        b_2.f()
    }

    fun isPremiumActive(): Boolean {
        return PremiumHelper.C.a().h0()
    }

    fun canShowAds(context: Context): Boolean {
        return PremiumHelperUtils.w(context)
    }

    fun showSplashAd(activity: Activity, onLoaded: () -> Unit, onFailed: () -> Unit) {
        b_2.a_2.a(activity, ActivityHelper.PremiumAdListener(onLoaded, onFailed))
    }

    fun loadRewardedAd(activity: Activity, onAdLoaded: () -> Unit, onAdLoadFailed: () -> Unit) {
        b_2.a_2.loadRewarded(activity, ActivityHelper.PremiumAdListener(onAdLoaded, onAdLoadFailed))
    }

    /**
     * Passes -1 as the second argument; the delay defaults to 500 ms.
     */
    fun showHappyMoment(appCompatActivity: AppCompatActivity, delayMillis: Int = 500) {
        Logger.log("onHappyMoment: Activity=%s", appCompatActivity.javaClass.simpleName)
        b_2.h(
            appCompatActivity,
            -1,
            delayMillis
        )
    }

    fun isRatingShown(activity: Activity): Boolean {
        return b_2.i(activity)
    }

    /**
     * Passes null, so the event carries no extra parameters.
     */
    fun logEvent(event: String) {
        // Logged without extra parameters
        PremiumHelper.C.a().G().W(event, null)
    }

    fun contactSupport(activity: Activity) {
        val message = activity.getString(StringResources.ph_support_email)
        val vipMessage = activity.getString(StringResources.ph_support_email_vip)
        b_2.b_3.a(
            activity,
            message,
            vipMessage
        )
    }

    /**
     * A null context never matches, so nothing is logged.
     */
    fun logEventIfSameApp(context: Context?, applicationId: String, event: PHEventName) {
        if (context?.packageName == applicationId) logEvent(event.eventName)
    }

    /**
     * At most one id can equal the package name, so the event is logged at most once unless ids
     * repeat.
     */
    fun logEventForApps(context: Context?, applicationIds: List<String>, event: PHEventName) {
        applicationIds.forEach { applicationId ->
            logEventIfSameApp(context, applicationId, event)
        }
    }

    fun showRateDialog(activity: Activity) {
        b_2.b_3.c(activity)
    }

    /**
     * The rating dialog (dialogslib's) hosted by the given fragment manager (the settings screen's own); its top
     * rating opens the app's store page.
     */
    fun showRateDialog(fm: FragmentManager) {
        RateDialogFragment.newInstance(true).apply { setOnRateNowClicked(::rateApp) }.show(fm, null)
    }

    /**
     * Opens the app's store page; the application comes from the premium helper's start-up.
     */
    fun rateApp() {
        val context = PremiumHelper.C.a().application ?: return
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Shares a text with the app's store link through the system chooser.
     */
    fun shareApp(activity: Activity) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * A mail to support; PRO users write to the VIP address.
     */
    fun contactUs(activity: Activity) {
        val email = activity.getString(
            if (isProUser()) StringResources.ph_support_email_vip else StringResources.ph_support_email
        )
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)))
    }

    fun isProUser(): Boolean = isPremium()

    /**
     * No consent service (privacy-options form) is present here, so there is no consent to show.
     */
    fun isConsentAvailable(): Boolean = false

    /**
     * The consent form would open here; with no consent service there is none (see above).
     */
    fun showConsent(activity: AppCompatActivity) = Unit

    fun showPremiumScreen(activity: AppCompatActivity) {
        PremiumHelper.C.a().s0(activity)
    }

    fun showInterstitialAd2(activity: Activity) {
        Logger.log(
            "InterstitialAd: showInterstitialAd(): Activity=%s",
            activity.javaClass.simpleName
        )
        // Premium users never get this interstitial.
        if (!isPremium()) {
            b_2.a_2.b(activity, null)
        }
    }

    fun showPaywall(activity: Activity, source: String) {
        b_2.k(activity, source)
    }

    fun showSubscriptionDialog(activity: Activity) {
        b_2.l(activity)
    }

    fun showSupportDialog(fm: FragmentManager){
        b_2.n(fm)
    }

    /**
     * rewardedAd may be declared nullable, but a null value throws for non-premium users because
     * of the !! below.
     */
    fun showRewardedAd2(
        activity: Activity,
        rewardedAd: t_2?,
        rewardedAdCallback: r_2?) {
            Logger.log("InterstitialAd: showRewardedAd(): Activity=%s", activity.javaClass.simpleName)
            // Premium users skip the ad and the callback is never invoked.
            if (!isPremium()) {
                b_2.a_2.c(activity, rewardedAd!!, rewardedAdCallback)
            }
    }

    fun showOnboarding(appCompatActivity: AppCompatActivity) {
        b_2.o(appCompatActivity)
    }

    fun onAppStart() {
        PremiumHelper.C.a().H0()
    }

    /**
     * Set when the app hands the screen to another app (camera, gallery).
     */
    @Volatile
    var isExternalActivityLaunched = false

    fun onExternalActivityLaunch() {
        isExternalActivityLaunched = true
    }

    /** The text editor was opened from a screen's text button (the collage's). */
    fun onAddTextClicked() = logEvent("add_text_clicked")

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Runs before an editor is shown: the keyboard of the screen left behind is closed.
     */
    fun prepareActivity(activity: Activity) = hideKeyboard(activity)
}
