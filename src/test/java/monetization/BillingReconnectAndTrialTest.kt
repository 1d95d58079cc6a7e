/*
 * Robolectric tests of the billing layer against an in-process server started once for the class.
 * One test watches the connection-state flow while the store drops every connection and expects
 * Retrying, then Connected, then a working product query. The other buys from the paywall fragment
 * twice, first unapproved and then approved and verified, and reads the alarm schedule.
 */
package monetization

import android.app.AlarmManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.elvalia.billinguilib.fragment.purchase.PurchaseFragment
import com.elvalia.billinguilib.fragment.purchase.PurchaseStatus
import com.elvalia.billinguilib.utils.alarm.FreeTrialAlarmReceiver
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PurchaseProcessResult
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductFetchResult
import com.elvalia.payboxlib.client.product.ProductItem
import com.elvalia.payboxlib.client.product.ProductType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payboxserver.PayBoxServer

/**
 * PayBox as the Application starts it: its store connection comes back on its own after the store drops it,
 * and a verified purchase of a plan with a free trial on the paywall schedules the trial reminder.
 */
@RunWith(RobolectricTestRunner::class)
class BillingReconnectAndTrialTest {
    companion object {
        private lateinit var server: PayBoxServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server's URL is published as a system property before any test and cleared after
            // the last, so it holds for every test in the class.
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
     * Store state set by disconnectAll and approveNextPurchase is reset after each test.
     */
    @After
    fun reset() = BillingClient.Store.reset()

    /**
     * Polls for up to 15 seconds, draining the main looper before each check so updates posted
     * there land; a timeout throws AssertionError and fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aDroppedStoreConnectionIsRetriedUntilConnectedAndProductsListAgain() {
        // The collector on an IO thread writes to this list while the test thread reads it, hence
        // a copy-on-write list.
        val seen = CopyOnWriteArrayList<ConnectionState>()
        val watch = GlobalScope.launch(Dispatchers.IO) { PayBoxInstance.observeConnectionState().collect { seen.add(it) } }
        // lastOrNull is used because nothing may have been collected yet; the later waits can use
        // last() because the list is no longer empty by then.
        waitUntil { seen.lastOrNull() == ConnectionState.Connected }
        BillingClient.Store.disconnectAll()
        waitUntil { seen.last() is ConnectionState.Retrying }
        waitUntil { seen.last() == ConnectionState.Connected }
        watch.cancel()
        val listed = runBlocking { PayBoxInstance.getProducts(listOf(ProductItem("premium_yearly", ProductType.SUBSCRIPTION))) }
        // The cast throws if the fetch did not succeed, which fails the test.
        assertEquals(listOf("premium_yearly"), (listed as ProductFetchResult.Success).products.map { it.productId })
    }

    @Test
    fun onlyAVerifiedTrialPurchaseSchedulesTheReminderADayBeforeTheTrialEnds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val paywall = PurchaseFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, paywall).commitNow()
        waitUntil { paywall.binding.btnPurchase.isEnabled }
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        // Clicks buy, waits until the status is Completed and returns its result; the same lambda
        // serves both purchases.
        val buy = {
            paywall.binding.btnPurchase.performClick()
            waitUntil { paywall.viewModel.uiStateFlow.value.purchaseStatus is PurchaseStatus.Completed }
            (paywall.viewModel.uiStateFlow.value.purchaseStatus as PurchaseStatus.Completed).result
        }
        assertTrue(buy() is PurchaseProcessResult.Canceled)
        // The short real-time wait gives any asynchronous scheduling a chance to happen, so a
        // missing alarm shows that none was set for the unapproved purchase.
        Thread.sleep(300)
        assertNull(alarms.peekNextScheduledAlarm())

        BillingClient.Store.approveNextPurchase()
        server.acceptNextVerification()
        assertTrue(buy() is PurchaseProcessResult.Verified)
        waitUntil { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The gap to the trigger is turned into whole days. A trigger 47.9 hours ahead gives
        // 172,440,000 / 86,400,000 ≈ 1.996, which rounds to 2, so the time spent since scheduling
        // does not matter.
        assertEquals(2L, Math.round((alarm.triggerAtMs - System.currentTimeMillis()) / 86_400_000.0))
        // The alarm's PendingIntent must target FreeTrialAlarmReceiver, read from the intent
        // Robolectric saved for it.
        assertEquals(FreeTrialAlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }
}
