/*
 * Holds the network probe's state; description() gives the state class's simple name, such as
 * "Connected".
 */
package com.elvalia.payboxlib.utils.network

/**
 * The network probe's last answer.
 */
sealed class NetworkConnectionState {
    class Initial : NetworkConnectionState()
    class Connected : NetworkConnectionState()
    class Disconnected : NetworkConnectionState()

    fun description(): String = javaClass.simpleName
}
