package healthcheck

import retrofit2.Response
import retrofit2.http.GET

/**
 * The purchase-verification server's health endpoint.
 */
interface HealthCheckApi {
    /**
     * The path is relative to the Retrofit base URL; Response<Unit> exposes the status code
     * without a body.
     */
    @GET("health")
    suspend fun checkHealth(): Response<Unit>
}
