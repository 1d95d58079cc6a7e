/*
 * Opens the settings screen through DeepLinkRouter on the main activity, taps its PRO card and
 * checks the subscription fragment that appears over it. waitFor idles the main looper and polls.
 * screen re-queries the fragment manager on each call, so both see fragments being added and
 * removed. The billing store is reset after each test, and PRO is turned off in a finally block.
 * This clears an approval or PRO state set here once the test ends.
 */
package monetization

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.elvalia.billinguilib.R
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.homepagelib.ViewIds
import com.elvalia.homepagelib.settings.SettingsFragment
import com.elvalia.mirrorfree.MirrorFreeActivity
import config.AppVersionProvider
import deeplink.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings' PRO card sends the subscription link to the main Activity's router, which opens the subscription
 * screen over the settings (back closes it alone): the store's plans show, a purchase ends unpaid, and paid only when
 * the test approves it.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionLinkTest {

    /**
     * Runs up to 1000 rounds of idling, checking and a 10 ms sleep, about ten seconds of waiting;
     * on timeout the AssertionError carries the step's name.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    @After
    fun reset() {
        BillingClient.Store.reset()
    }

    @Test
    fun proCardOpensTheSubscriptionScreenAndAPurchaseNeedsTheStore() {
        val activity = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
        assertTrue(DeepLinkRouter.open(activity, DeepLinkResult.AppSettingsDeepLinkData))
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the router added no SettingsFragment or more than one.
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val proCard = settings.requireView().findViewById<View>(ViewIds.layoutSettingsItemRemoveAd)!!
        waitFor("pro card") { proCard.visibility == View.VISIBLE }
        proCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A lambda rather than a value, so each call finds the current fragment; singleOrNull
        // gives null both when the screen is gone and when two are stacked.
        val screen = { activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().singleOrNull() }
        waitFor("plans listed") {
            screen()?.view?.findViewById<TextView>(R.id.subscriptionOptionTwoTitle)?.text?.isNotEmpty() == true
        }
        val purchase = screen()!!.requireView().findViewById<View>(R.id.subscriptionPurchase)!!
        purchase.performClick()
        // Gives billing work on other threads time to report before the main looper runs its
        // callbacks.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppVersionProvider.isPremium(activity))
        assertEquals(View.VISIBLE, purchase.visibility)
        assertTrue(screen() != null)

        // Back closes the paywall alone: the settings stay; the PRO card opens it again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("paywall closed by back") { screen() == null }
        // The same card view is clicked again below, which works only because the settings
        // fragment stayed added.
        assertTrue(settings.isAdded && !activity.isFinishing)
        proCard.performClick()
        waitFor("plans listed again") {
            screen()?.view?.findViewById<TextView>(R.id.subscriptionOptionTwoTitle)?.text?.isNotEmpty() == true
        }

        BillingClient.Store.approveNextPurchase()
        screen()!!.requireView().findViewById<View>(R.id.subscriptionPurchase)!!.performClick()
        try {
            waitFor("screen closed on purchase") { screen() == null }
            assertTrue(AppVersionProvider.isPremium(activity))
        } finally {
            AppVersionProvider.proStatus(activity).setPro(false)
        }
    }
}
