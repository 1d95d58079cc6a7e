package com.elvalia.payboxlib.utils.network

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

private const val NETWORK_CHECK_TIMEOUT_SECONDS = 5
internal const val NETWORK_CHECK_DELAY_CONNECTED_MINUTES = 10

class NetworkConnectionChecker {

    // Probes connectivity by opening a TCP connection to the probe's target, a setting (system property
    // paybox.network.probe, host:port), a public DNS server on the internet by default.
    private suspend fun checkInternetConnectionInternally() = withContext(Dispatchers.IO) {
        try {
            // use closes the socket whether or not connect succeeds.
            Socket().use { socket ->
                val (host, port) = System.getProperty("paybox.network.probe", "8.8.8.8:53").split(":")
                socket.connect(InetSocketAddress(host, port.toInt()), 1500)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun hasInternetConnection(): Boolean {
        // The outer 5000 ms timeout bounds the whole probe, including dispatcher switching; on
        // timeout the null result is treated as disconnected.
        return withTimeoutOrNull(NETWORK_CHECK_TIMEOUT_SECONDS * 1000L) {
            checkInternetConnectionInternally()
        } ?: false
    }
}
