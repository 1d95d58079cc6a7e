/*
 * Retrofit interface with two suspend calls to the verification server. One is a POST that sends a
 * purchase in the request body for verification, and the other is a GET that asks for a purchase's
 * status.
 */
package inappapi

import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusDataResponse
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyDataResponse
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductVerifyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The purchase-verification server's in-app product calls.
 */
interface InAppProductApi {
    @POST("inapp/verify")
    suspend fun verify(@Body request: InAppProductVerifyRequest): Response<InAppProductVerifyDataResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so any of the three ids may be
     * omitted.
     */
    @GET("inapp/status")
    suspend fun status(
        @Query("transaction_id") transactionId: String?,
        @Query("product_id") productId: String?,
        @Query("purchase_token") purchaseToken: String?
    ): Response<InAppProductStatusDataResponse>
}
