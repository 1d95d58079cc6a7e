/*
 * Drives the subscription repository's verify step against the local server and checks what it
 * stores. The verify helper starts a verification, waits until its state leaves Loading and
 * returns the final value. The stored helper reads the first value of the repository's
 * subscription flow. The same request is verified twice: refused while the server has no
 * acceptance queued, then accepted after acceptNextVerification, with the stored record checked
 * each time.
 */
package monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData;
import com.elvalia.payboxlib.api.subs.repository.PurchaseRequest;
import com.elvalia.payboxlib.api.subs.repository.SubscriptionRepository;
import com.elvalia.payboxlib.api.subs.repository.VerifyResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import payboxserver.PayBoxServer;

@RunWith(RobolectricTestRunner.class)
// A plain application: the program's own starts PayBox, whose repository would hold the same store files.
@Config(application = android.app.Application.class)
public class PayBoxVerifyRepositoryTest {
    /**
     * IO scope handed to the repository; tearDown cancels it before stopping the server.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            JobKt.Job(null).plus(Dispatchers.getIO()));
    private PayBoxServer server;

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        if (server != null) server.stop();
        System.clearProperty("paybox.server.url");
    }

    private static VerifyResult verify(SubscriptionRepository repository, PurchaseRequest request) throws Exception {
        // The call hands back a state flow that may still be Loading, so the helper waits for it
        // to move on before reading the result.
        StateFlow<VerifyResult> state = (StateFlow<VerifyResult>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, continuation) -> repository.verify(request, continuation));
        Wait.until(() -> !(state.getValue() instanceof VerifyResult.Loading));
        return state.getValue();
    }

    /**
     * Reads only the first emission, the record stored at the moment of the call.
     */
    private static SubscriptionData stored(SubscriptionRepository repository) throws Exception {
        Flow<SubscriptionData> flow = repository.observeSubscription();
        return (SubscriptionData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, continuation) -> FlowKt.first(flow, continuation));
    }

    /** A refused verification stores the purchase as not verified; an accepted one stores the server's active record. */
    @Test
    public void refusedVerificationIsStoredNotVerifiedAndAcceptedOneVerified() throws Exception {
        server = new PayBoxServer(0).start();
        System.setProperty("paybox.server.url", server.getUrl());
        SubscriptionRepository repository = SubscriptionRepository.Companion.create(
                RuntimeEnvironment.getApplication(), null, event -> { }, scope);
        PurchaseRequest request = new PurchaseRequest("user-1", "com.elvalia.mirrorfree", "yearly6d", "token-1",
                "order-1", 1L, null, null, null);

        // The server refuses, yet the repository still keeps the purchase, marked NotVerified and
        // carrying the request's token.
        VerifyResult refused = verify(repository, request);
        assertTrue(refused instanceof VerifyResult.Failure);
        assertTrue(stored(repository) instanceof SubscriptionData.NotVerified);
        assertEquals("token-1", stored(repository).getInvoiceToken());

        // With one acceptance queued, the second verify of the same request succeeds, and the
        // stored record becomes the same Verified value the result carries.
        server.acceptNextVerification();
        VerifyResult accepted = verify(repository, request);
        SubscriptionData.Verified verified = (SubscriptionData.Verified) ((VerifyResult.Success) accepted).getData();
        assertEquals("yearly6d", verified.getProductId());
        assertTrue(verified.isValid());
        assertEquals(verified, stored(repository));
    }
}
