/*
 * Checks what the application does by itself at start-up against two local endpoints: a
 * verification server and a bare loopback socket for the network probe. Both are opened once per
 * class, and their addresses are written to system properties before any test runs, so the
 * start-up code finds them. One test waits on the shared instance's connection state and product
 * list. The other waits for the probe's connection and the server's /health request.
 */
package monetization

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.ProductFetchResult
import com.elvalia.payboxlib.client.product.ProductItem
import com.elvalia.payboxlib.client.product.ProductType
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payboxserver.PayBoxServer

/**
 * What the PayBox the Application starts does on its own: it connects to the store and lists products, asks the
 * verification server's health and probes the network, both at the addresses the settings name.
 */
@RunWith(RobolectricTestRunner::class)
class PayBoxStartTest {
    companion object {
        private lateinit var server: PayBoxServer
        private lateinit var probe: ServerSocket

        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = PayBoxServer(0).start()
            // Port 0 lets the OS pick a free loopback port, read back through localPort; 50 is the
            // accept backlog.
            probe = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
            System.setProperty("paybox.server.url", server.url)
            System.setProperty("paybox.network.probe", "127.0.0.1:" + probe.localPort)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            server.stop()
            probe.close()
            System.clearProperty("paybox.server.url")
            System.clearProperty("paybox.network.probe")
        }
    }

    @Test
    fun storeConnectsListsTheMainSubscriptionAndReconnects() = runBlocking {
        // Fails with a timeout after 10 seconds if the store never reports Connected.
        withTimeout(10_000) { PayBoxInstance.observeConnectionState().first { it == ConnectionState.Connected } }
        val listed = PayBoxInstance.getProducts(listOf(ProductItem("premium_yearly", ProductType.SUBSCRIPTION)))
        assertEquals(listOf("premium_yearly"), (listed as ProductFetchResult.Success).products.map { it.productId })
        // After reconnecting, the very first state read must already be Connected.
        PayBoxInstance.reconnect()
        assertEquals(ConnectionState.Connected, PayBoxInstance.observeConnectionState().first())
    }

    @Test
    fun startUpChecksTheServersHealthAndProbesTheNetworkTarget() {
        // accept blocks until the start-up probe connects, throwing SocketTimeoutException after
        // 15 seconds; the connection is closed at once because only its arrival matters.
        probe.soTimeout = 15_000
        probe.accept().close()
        waitUntil { server.requests.contains("/health") }
    }
}
