package network.client

/**
 * Timeouts of the download client, in milliseconds.
 */
class HttpClientConfig(
    private val connectTimeoutMillis: Int = 30_000,
    private val readTimeoutMillis: Int = 30_000
) {
    /**
     * Both default to 30 seconds (30_000 ms).
     */
    fun connectTimeout(): Int = connectTimeoutMillis

    fun readTimeout(): Int = readTimeoutMillis
}
