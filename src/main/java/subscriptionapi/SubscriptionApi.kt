/*
 * Retrofit declaration of two suspending calls: verify posts a purchase for checking, and status
 * looks one up by product id and token. Both return the raw Response, so callers must check the
 * HTTP status themselves.
 */
package subscriptionapi

import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionStatusResponse
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyRequest
import com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model.SubscriptionVerifyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The purchase-verification server's subscription calls.
 */
interface SubscriptionApi {
    @POST("subscription/verify")
    suspend fun verify(@Body request: SubscriptionVerifyRequest): Response<SubscriptionVerifyResponse>

    /**
     * Retrofit leaves null query arguments out of the URL rather than sending them empty.
     */
    @GET("subscription/status")
    suspend fun status(
        @Query("product_id") productId: String?,
        @Query("purchase_token") purchaseToken: String?
    ): Response<SubscriptionStatusResponse>
}
