package network

import healthcheck.HealthCheckApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the purchase-verification server's client. The server's address is a setting, the system property
 * paybox.server.url (a server on this machine by default).
 */
class HttpClientBuilder {
    fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("paybox.server.url", "http://127.0.0.1:8093/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun build(): HealthCheckApi = retrofit().create(HealthCheckApi::class.java)
}
