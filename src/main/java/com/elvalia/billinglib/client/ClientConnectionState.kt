package com.elvalia.billinglib.client

/**
 * The billing client's connection as BillingClientProvider reports it.
 */
enum class ClientConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    SERVICE_UNAVAILABLE,
    ERROR
}
