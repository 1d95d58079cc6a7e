/*
 * Runs the paywall against BillingClient.Store and a local PayBoxServer, and each result type
 * shows how far a purchase got. Without approveNextPurchase, a purchase is Canceled. Approved but
 * not accepted by the server, it is Failed for a subscription and NotVerified for an in-app
 * product, and with both it is verified. The store is reset after each test, while the server
 * lives for the whole class.
 */
package monetization

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.elvalia.billinguilib.fragment.purchase.PurchaseFragment
import com.elvalia.billinguilib.fragment.purchase.PurchaseStatus
import com.elvalia.billinguilib.fragment.purchase.SubscriptionState
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PurchaseProcessResult
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.client.product.ProductFetchResult
import com.elvalia.payboxlib.client.product.ProductItem
import com.elvalia.payboxlib.client.product.ProductType
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import payboxserver.PayBoxServer

/**
 * The paywall on the PayBox the Application starts: buy (unpaid with the store stand-in, paid only when the test
 * approves it, active only once the verification server accepts it), restore, close; the sync on app resume; and an
 * in-app product bought through PayBox.
 */
@RunWith(RobolectricTestRunner::class)
class PayBoxPaywallTest {
    companion object {
        /**
         * One server for the whole class, started on a free port before the first test. Its URL is
         * published as the paybox.server.url system property, which is cleared at the end.
         */
        private lateinit var server: PayBoxServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = PayBoxServer(0).start()
            System.setProperty("paybox.server.url", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("paybox.server.url")
        }
    }

    /**
     * Counts onClose calls. Each test gets a new instance, so the count starts at 0.
     */
    private var closed = 0

    @After
    fun reset() = BillingClient.Store.reset()

    private fun openPaywall(): PurchaseFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val paywall = PurchaseFragment()
        paywall.listener = object : PurchaseFragment.Listener {
            override fun onClose() {
                closed++
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, paywall).commitNow()
        // The paywall is returned only once its purchase button is enabled.
        waitUntil { paywall.binding.btnPurchase.isEnabled }
        return paywall
    }

    private fun buy(paywall: PurchaseFragment): PurchaseProcessResult {
        paywall.binding.btnPurchase.performClick()
        // Waits for the view model to report Completed, then unwraps the result that status
        // carries.
        waitUntil { paywall.viewModel.uiStateFlow.value.purchaseStatus is PurchaseStatus.Completed }
        return (paywall.viewModel.uiStateFlow.value.purchaseStatus as PurchaseStatus.Completed).result
    }

    /**
     * The first value the subscription flow emits, read blocking.
     */
    private fun storedSubscription() = runBlocking { PayBoxInstance.observeSubscriptions().first() }

    @Test
    fun buyIsUnpaidUntilTheStoreApprovesAndActiveOnlyOnceTheServerVerifies() {
        val paywall = openPaywall()
        assertTrue(buy(paywall) is PurchaseProcessResult.Canceled)

        BillingClient.Store.approveNextPurchase()
        // Approved by the store but not accepted by the server, the purchase is Failed and the
        // paywall stays open.
        assertTrue(buy(paywall) is PurchaseProcessResult.Failed)
        assertEquals(0, closed)

        BillingClient.Store.approveNextPurchase()
        server.acceptNextVerification()
        val verified = buy(paywall) as PurchaseProcessResult.Verified.Data
        assertTrue(verified.data.isValid)
        assertEquals("premium_yearly", verified.data.productId)
        // A verified purchase closes the paywall once.
        waitUntil { closed == 1 }
        assertTrue(storedSubscription() is SubscriptionData.Verified)
    }

    @Test
    fun restoreFindsNothingInAnEmptyStoreThenVerifiesTheStoresPurchaseAndCloseCloses() {
        val paywall = openPaywall()
        paywall.binding.purchaseRestore.performClick()
        waitUntil { paywall.viewModel.subscriptionStateFlow.value is SubscriptionState.Result }
        // An empty store restores nothing and says so in a toast.
        assertEquals(SubscriptionState.Result(false), paywall.viewModel.subscriptionStateFlow.value)
        assertEquals("No active subscription found", ShadowToast.getTextOfLatestToast())

        BillingClient.Store.approveNextPurchase()
        assertTrue(buy(paywall) is PurchaseProcessResult.Failed)
        // The failed buy left an approved store purchase. Accepting the next verification lets
        // restore verify it and close the paywall.
        server.acceptNextVerification()
        paywall.binding.purchaseRestore.performClick()
        waitUntil { closed == 1 }
        assertEquals("Subscription restored", ShadowToast.getTextOfLatestToast())

        paywall.binding.purchaseClose.performClick()
        // The close button adds a second onClose, which is already counted when the click returns.
        assertEquals(2, closed)
    }

    @Test
    fun appResumeVerifiesThePurchaseTheStoreHolds() {
        val paywall = openPaywall()
        BillingClient.Store.approveNextPurchase()
        assertTrue(buy(paywall) is PurchaseProcessResult.Failed)
        // The unverified purchase is still stored, as NotVerified.
        assertTrue(storedSubscription() is SubscriptionData.NotVerified)

        server.acceptNextVerification()
        // Driving the process lifecycle through start and resume runs the sync, which verifies the
        // stored purchase with the now-accepting server.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        waitUntil { storedSubscription() is SubscriptionData.Verified }
        assertTrue(storedSubscription().isValid)
    }

    @Test
    fun inAppProductIsUnpaidUntilTheStoreApprovesAndVerifiedOnlyWhenTheServerAccepts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val listed = runBlocking { PayBoxInstance.getProducts(listOf(ProductItem("pro_pack", ProductType.IN_APP))) }
        val request = PurchaseRequest((listed as ProductFetchResult.Success).products.single())
        // Runs the purchase on the IO dispatcher, waits until it completes, and returns its
        // result.
        val buy = {
            val result = GlobalScope.async(Dispatchers.IO) { PayBoxInstance.purchase(activity, request) }
            waitUntil { result.isCompleted }
            result.getCompleted()
        }
        assertTrue(buy() is PurchaseProcessResult.Canceled)

        BillingClient.Store.approveNextPurchase()
        // Unlike a subscription, an approved in-app purchase the server does not accept comes back
        // as an InAppProduct result holding NotVerified data.
        val refused = buy() as PurchaseProcessResult.Verified.InAppProduct
        assertTrue(refused.data is InAppProductData.NotVerified)

        BillingClient.Store.approveNextPurchase()
        server.acceptNextVerification()
        val verified = (buy() as PurchaseProcessResult.Verified.InAppProduct).data as InAppProductData.Verified
        assertEquals("pro_pack", verified.inAppProduct.productId)
        // A count of 1 for the single product bought.
        assertEquals(1, verified.inAppProduct.productCount)
    }
}
