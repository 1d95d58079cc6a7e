package inappapi

import network.HttpClientBuilder

/**
 * Builds the in-app client on the verification server's address (the setting HttpClientBuilder reads).
 */
class InAppProductApiBuilder {
    /**
     * Makes a new HttpClientBuilder on every call.
     */
    fun build(): InAppProductApi = HttpClientBuilder().retrofit().create(InAppProductApi::class.java)
}
