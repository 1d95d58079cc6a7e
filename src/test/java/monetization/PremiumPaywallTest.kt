/*
 * Opens the premium paywall the way the editors' PRO buttons do and buys its main SKU through the
 * store. The started intent is captured from the editor and used to build the paywall activity,
 * whose views are looked up by resource name. reset clears store approvals and the purchased flag
 * after the test, so premium never carries over.
 */
package monetization

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.premium.ActivityHelper
import com.android.billingclient.api.BillingClient
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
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
 * The editors' PRO buttons open the premium helper's paywall (ActivityHelper.showPremiumScreen) on the layout and SKU
 * the Application's PremiumHelperSetup configured: the price comes from billing, a purchase ends unpaid, and paid
 * only when the test approves it.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumPaywallTest {

    @After
    fun reset() {
        BillingClient.Store.reset()
        PremiumHelper.C.a().purchased = false
    }

    @Test
    fun proButtonOpensThePaywallWhoseMainSkuIsBoughtOnlyWhenTheStoreApproves() {
        val editor = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActivityHelper.showPremiumScreen(editor)
        // nextStartedActivity returns the intent showPremiumScreen started; Robolectric does not
        // launch it, so it is replayed into a new activity below.
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(StartLikeProActivity::class.java.name, intent.component!!.className)

        val paywall = Robolectric.buildActivity(StartLikeProActivity::class.java, intent).setup().get()
        // getIdentifier returns 0 for an unknown name, so a renamed view makes findViewById return
        // null and the !! fail.
        val id = { name: String -> paywall.resources.getIdentifier(name, "id", paywall.packageName) }
        // Idling lets the price from billing reach the price text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$19.99", paywall.findViewById<TextView>(id("start_like_pro_price_text"))!!.text.toString())
        val purchase = paywall.findViewById<View>(id("start_like_pro_premium_purchase_button"))!!

        // Without an approval the purchase leaves the user non-premium and the paywall open.
        purchase.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ActivityHelper.isPremium())
        assertFalse(paywall.isFinishing)

        BillingClient.Store.approveNextPurchase()
        purchase.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ActivityHelper.isPremium())
        assertTrue(paywall.isFinishing)
    }
}
