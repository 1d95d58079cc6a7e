/*
 * Opens the settings screen through the app-settings deep link over the main activity, then taps
 * each row in turn and checks what it starts: the share chooser, a mail intent, the rating dialog,
 * a view intent and a saved home page type. It then sets pro status through AppVersionProvider and
 * checks that the pro card and the subscription row swap visibility. Each nextStartedActivity call
 * takes the queued intent off the queue, so each tap's intent is checked before the next tap.
 */
package home

import android.content.Intent
import android.os.Looper
import android.view.View
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.ViewIds
import com.elvalia.homepagelib.settings.SettingsDataSource
import com.elvalia.homepagelib.settings.SettingsFragment
import com.elvalia.mirrorfree.MirrorFreeActivity
import config.AppVersionProvider
import deeplink.DeepLinkRouter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings link opens the settings screen over the main Activity; each row acts. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * Polls up to 200 times, draining the main looper before each check and sleeping 10 ms between
     * checks, so off-thread work gets about two seconds of sleep to arrive; if the condition never
     * holds it throws AssertionError with the given label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    @Test
    fun settingsRowsStartTheirIntentsAndProRowFollowsBilling() {
        val activity = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
        // The router must report the link as handled; the fragment is added through a pending
        // transaction, so the looper is drained before the lookup.
        assertTrue(DeepLinkRouter.open(activity, DeepLinkResult.AppSettingsDeepLinkData))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if no SettingsFragment, or more than one, is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val root = fragment.requireView()
        val row = { id: Int -> root.findViewById<View>(id)!! }
        // Billing unpaid by default: the pro card shows, subscription management does not.
        waitFor("first settings state") { row(ViewIds.layoutSettingsItemRemoveAd).visibility == View.VISIBLE }
        assertEquals(View.GONE, row(ViewIds.layoutSettingsItemManageSubscription).visibility)

        row(ViewIds.layoutSettingsItemShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must end with "id=" followed by this package's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + activity.packageName))

        row(ViewIds.layoutSettingsItemContactUs).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail goes to a mailto address built from the support email string resource.
        assertEquals("mailto:" + activity.getString(com.telriro.premiumhelper.PremiumHelperStringResources.ph_support_email), mail.dataString)

        // Rate: the rating dialog over the settings screen.
        row(ViewIds.layoutSettingsItemRateReview).performClick()
        // The dialog is added through a fragment transaction that only runs once the looper
        // drains.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is RateDialogFragment })

        row(ViewIds.layoutSettingsItemPrivacyPolicy).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        // The home page type row saves the other type.
        row(ViewIds.layoutSettingsItemHomePageType).performClick()
        val settings = SettingsDataSource.create(activity)
        // Each poll reads the settings flow's first value with runBlocking, so the wait ends once
        // the stored type is NEW.
        waitFor("type saved") { runBlocking { settings.settingsFlow().first().homePageType } == HomePageType.NEW }

        // A purchase (the test's own call) shows subscription management and hides the pro card.
        AppVersionProvider.proStatus(activity).setPro(true)
        // The finally block sets pro back to false even when an assertion fails, so the pro flag
        // is not left on for later code.
        try {
            waitFor("pro state") { row(ViewIds.layoutSettingsItemManageSubscription).visibility == View.VISIBLE }
            assertEquals(View.GONE, row(ViewIds.layoutSettingsItemRemoveAd).visibility)
        } finally {
            AppVersionProvider.proStatus(activity).setPro(false)
        }
    }
}
