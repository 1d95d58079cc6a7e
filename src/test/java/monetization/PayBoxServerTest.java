/*
 * Checks three start-up network pieces against the local server, each through its own controller
 * on a shared IO scope: the health check, the network probe and the subscription verification
 * call. Each test points the library at the server through system properties. tearDown clears
 * those properties after cancelling the scope and stopping the server. The health test counts the
 * paths the server recorded, and the probe test collects state names from the probe's log
 * messages. The verification test calls the remote data source directly, with no repository in
 * between.
 */
package monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSource;
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.VerifyRequestData;
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.VerifyResponse;
import com.elvalia.payboxlib.healthcheck.HealthCheckController;
import com.elvalia.payboxlib.utils.network.NetworkConnectionCheckerController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import logging.LogEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import network.SubscriptionApiBuilder;
import payboxserver.PayBoxServer;

@RunWith(RobolectricTestRunner.class)
public class PayBoxServerTest {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            JobKt.Job(null).plus(Dispatchers.getIO()));
    private PayBoxServer server;

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        if (server != null) server.stop();
        System.clearProperty("paybox.server.url");
        System.clearProperty("paybox.network.probe");
    }

    /** The health check asks the server the setting names at start; once it is answered a further check is skipped. */
    @Test
    public void healthCheckAsksTheConfiguredServerOnce() throws Exception {
        server = new PayBoxServer(0).start();
        System.setProperty("paybox.server.url", server.getUrl());
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Creating the controller already sends the first health request; errors collects anything
        // the controller reports and must stay empty.
        HealthCheckController controller = HealthCheckController.Companion.create(scope, errors::add);
        Wait.until(() -> server.requests.contains("/health"));
        // A second check after the first one was answered; it must not add a request.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (s, continuation) -> controller.healthCheck(continuation));
        // Leaves time for a stray second request to arrive before the exact list is compared, so
        // only a single /health passes.
        Thread.sleep(300);
        assertEquals(List.of("/health"), server.requests);
        assertTrue(errors.isEmpty());
    }

    /** The network probe connects to the target the setting names: connected while it listens, disconnected without. */
    @Test
    public void networkProbeUsesTheConfiguredTarget() throws Exception {
        server = new PayBoxServer(0).start();
        List<String> states = new CopyOnWriteArrayList<>();
        // Set before the helper creates a fresh controller, so each probe call starts with the
        // address current at that moment.
        System.setProperty("paybox.network.probe", server.getProbe());
        probe(states);
        Wait.until(() -> states.contains("Connected"));

        // Nothing is expected to listen on port 1 of the loopback address, so this probe reports
        // Disconnected; states still holds the earlier Connected.
        System.setProperty("paybox.network.probe", "127.0.0.1:1");
        probe(states);
        Wait.until(() -> states.contains("Disconnected"));
    }

    /**
     * Builds a new controller whose log events become bare state names by stripping the prefix,
     * e.g. "Network Connection state: Connected" becomes Connected. An event that is not a
     * LogEvent.Message would fail the cast inside the callback. The check runs as a launched job,
     * so the caller waits on states.
     */
    private void probe(List<String> states) {
        NetworkConnectionCheckerController controller = NetworkConnectionCheckerController.Factory.create(scope,
                event -> states.add(((LogEvent.Message) event).getMessage().replace("Network Connection state: ", "")));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, continuation) -> controller.checkNetworkConnection(continuation));
    }

    /** The verification server refuses a purchase unless the test's own call accepts it; then it comes back verified. */
    @Test
    public void verificationIsRefusedUnlessTheTestAcceptsIt() throws Exception {
        server = new PayBoxServer(0).start();
        System.setProperty("paybox.server.url", server.getUrl());
        SubsVerifyRemoteDataSource verify = new SubsVerifyRemoteDataSource(new SubscriptionApiBuilder().build(null));
        VerifyRequestData request = new VerifyRequestData("user-1", "app", "yearly6d", "token-1", null, null, null);

        // No acceptance is queued yet, so the server refuses and the data source returns an Error
        // response rather than throwing.
        Object refused = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (s, continuation) -> verify.verify(request, continuation));
        assertTrue(refused instanceof VerifyResponse.Error);

        server.acceptNextVerification();
        // After one acceptance the same request succeeds, and the response echoes product and
        // token; the status code is a float compared with zero tolerance, so it must be exactly 3.
        VerifyResponse.Success verified = (VerifyResponse.Success) kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, continuation) -> verify.verify(request, continuation));
        assertEquals("yearly6d", verified.getData().getProduct_id());
        assertEquals("token-1", verified.getData().getInvoice_token());
        assertEquals(3f, verified.getData().getMain_status_code(), 0f);
    }
}
