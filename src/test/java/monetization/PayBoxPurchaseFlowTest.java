/*
 * Runs a subscription purchase end to end against the local verification server. The billing
 * controller connects and lists two subscriptions, then the same request for the second one is
 * bought three times. The await helper runs each suspend call as an async job on the test's IO
 * scope and waits for it, so the test thread reads results in order. The store only pays after
 * approveNextPurchase, and the process controller's verification only succeeds after
 * acceptNextVerification. tearDown undoes both, along with the server address property.
 */
package monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.elvalia.payboxlib.PurchaseProcessResult;
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData;
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository;
import com.elvalia.payboxlib.client.BillingClientController;
import com.elvalia.payboxlib.client.connection.ConnectionState;
import com.elvalia.payboxlib.client.product.Product;
import com.elvalia.payboxlib.client.product.ProductFetchResult;
import com.elvalia.payboxlib.client.product.ProductItem;
import com.elvalia.payboxlib.client.product.ProductType;
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseLauncher;
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest;
import com.elvalia.payboxlib.controller.purchase.subs.SubscriptionPurchaseProcessController;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.elvalia.analyticslib.eventbox.EventBox;
import net.elvalia.analyticslib.eventbox.EventSender;
import net.elvalia.analyticslib.eventbox.Reporter;

import payboxserver.PayBoxServer;

/** A subscription purchase as PayBox runs it: products listed, the billing flow, then the server's verification. */
@RunWith(RobolectricTestRunner.class)
// A plain application (with the events the verify step reports): the program's own starts PayBox, whose repository
// would hold the same store files.
@Config(application = android.app.Application.class)
public class PayBoxPurchaseFlowTest {
    /**
     * Shared by the test's own calls, the billing controller and the repository; with an IO
     * dispatcher, suspend calls run off the test thread, which is why results are awaited rather
     * than read directly.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            JobKt.Job(null).plus(Dispatchers.getIO()));
    private PayBoxServer server;

    @After
    public void tearDown() {
        // Cancelled first so the controllers' coroutines stop before the server they call goes
        // away; the null check covers a test that failed before the server was assigned.
        CoroutineScopeKt.cancel(scope, null);
        if (server != null) server.stop();
        // Clearing store approvals and the server property keeps one test's setup from leaking
        // into the next in the same JVM.
        BillingClient.Store.reset();
        System.clearProperty("paybox.server.url");
    }

    @SuppressWarnings("unchecked")
    private <T> T await(kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) {
        // Each lambda passes the continuation straight to a Kotlin suspend function, as Java has
        // to. async runs it on the scope, and getCompleted returns its value, or rethrows its
        // exception if the job failed.
        Deferred<T> deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        Wait.until(deferred::isCompleted);
        return deferred.getCompleted();
    }

    /** Unpaid by default; paid only after the test's own store call, and then verified only when the server accepts it. */
    @Test
    public void purchaseIsUnpaidByDefaultAndVerifiedOnlyWhenPaidAndAccepted() throws Exception {
        server = new PayBoxServer(0).start();
        // Set before any controller or repository is built, so the verification calls go to this
        // server.
        System.setProperty("paybox.server.url", server.getUrl());
        // Gives event reporting a sender with one reporter whose data and lists are empty, so the
        // verify step's events have a sink.
        EventBox.INSTANCE.initialize(new EventSender.EventSenderBuilder(RuntimeEnvironment.getApplication())
                .addReporter(new Reporter(new Reporter.ReporterData.EmptyReporterData(), java.util.List.of(), java.util.List.of())).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingClientController billing = new BillingClientController(activity.getApplicationContext(), scope, null, event -> { });
        // The store connects on the scope's thread: Idle until it answers.
        Wait.until(() -> ((StateFlow<?>) billing.connectionState()).getValue() == ConnectionState.Connected.INSTANCE);
        ProductFetchResult.Success listed = (ProductFetchResult.Success) await((s, c) -> billing.getProducts(List.of(
                new ProductItem("monthly6d", ProductType.SUBSCRIPTION), new ProductItem("yearly6d", ProductType.SUBSCRIPTION)), c));
        // Both requested subscriptions come back; index 1 is used below, and the final assertion
        // confirms it is yearly6d.
        assertEquals(2, listed.getProducts().size());
        // The repository runs on the same scope; the second lambda answers the user-id request at
        // once with user-1.
        SubscriptionPurchaseProcessController controller = new SubscriptionPurchaseProcessController(
                SubscriptionRepository.Companion.create(RuntimeEnvironment.getApplication(), null, event -> { }, scope),
                continuation -> "user-1");
        PurchaseRequest request = new PurchaseRequest(listed.getProducts().get(1), null);

        // No approval is pending, so the store cancels this purchase.
        PurchaseLauncher unpaid = await((s, c) -> billing.purchase(activity, request, c));
        assertTrue(unpaid instanceof PurchaseLauncher.Canceled);
        assertTrue(await((s, c) -> controller.process(request, unpaid, c)) instanceof PurchaseProcessResult.Canceled);
        // A canceled purchase never reaches the verification server: zero requests are recorded.
        assertEquals(0, server.requests.size());

        // Approved but not accepted: the store pays, yet the server refuses, so processing ends as
        // Failed.
        BillingClient.Store.approveNextPurchase();
        PurchaseLauncher paid = await((s, c) -> billing.purchase(activity, request, c));
        Object refused = await((s, c) -> controller.process(request, paid, c));
        assertTrue(refused instanceof PurchaseProcessResult.Failed);

        // Both are set again before the third purchase, the test treating each call as covering
        // only the next purchase or verification.
        BillingClient.Store.approveNextPurchase();
        server.acceptNextVerification();
        PurchaseLauncher paidAgain = await((s, c) -> billing.purchase(activity, request, c));
        PurchaseProcessResult.Verified.Data verified = (PurchaseProcessResult.Verified.Data)
                await((s, c) -> controller.process(request, paidAgain, c));
        assertTrue(verified.getData() instanceof SubscriptionData.Verified);
        assertEquals("yearly6d", verified.getData().getProductId());
    }
}
