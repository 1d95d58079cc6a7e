/*
 * Checks in-app purchases with a remote verify service and a remote status service, stores the
 * outcome locally and publishes it through two state flows. verify and getStatus each set their
 * flow to Loading, start the work in the injected scope and return the flow at once. A call made
 * while its flow is Loading starts nothing and just returns that flow. The verify path asks the
 * billing client for the product, waiting at most 5 seconds, then sends the purchase token to the
 * verify service and saves Verified or NotVerified data before emitting. The status path takes its
 * product id from the lookup data that verify saves.
 */
package com.elvalia.payboxlib.api.inapp.repository

import android.content.Context
import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProduct
import com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model.InAppProductStatusRequest
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductLocalDataSource
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductVerifyLookUpData
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusRemoteRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.InAppStatusResult
import com.elvalia.payboxlib.api.inapp.datasource.remote.status.toInAppProductData
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteDataSource
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyRemoteRequest
import com.elvalia.payboxlib.api.inapp.datasource.remote.verify.InAppVerifyResult
import com.elvalia.payboxlib.client.BillingClientController
import com.elvalia.payboxlib.client.product.ProductFetchResult
import com.elvalia.payboxlib.client.product.ProductItem
import com.elvalia.payboxlib.client.product.ProductType
import logging.LogEvent
import logging.LoggingCallback
import country.CountryInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class InAppProductRepository internal constructor(
    private val coroutineScope: CoroutineScope,
    private val billingClientController: BillingClientController,
    countryInfoProvider: CountryInfoProvider?,
    private val verifyRemoteDataSource: InAppVerifyRemoteDataSource,
    private val statusRemoteDataSource: InAppStatusRemoteDataSource,
    private val localDataSource: InAppProductLocalDataSource,
    private val logger: LoggingCallback?
) {

    /**
     * Holds the latest verify outcome, starting at Idle. Loading works as the in-flight marker
     * that verify checks, and a collector that subscribes late still receives the current value.
     */
    private val verifyState = MutableStateFlow<VerifyResult>(VerifyResult.Idle)
    /**
     * Status counterpart of verifyState, with the same Idle start and the same use of Loading as a
     * guard for getStatus.
     */
    private val statusState = MutableStateFlow<BackendResponse>(BackendResponse.Idle)

    companion object {

        // Builds the local data source from appContext itself, so callers supply only the remote
        // sources, the billing controller and the scope.
        fun create(
            appContext: Context,
            coroutineScope: CoroutineScope,
            billingClientController: BillingClientController,
            verifyRemoteDataSource: InAppVerifyRemoteDataSource,
            statusRemoteDataSource: InAppStatusRemoteDataSource,
            countryInfoProvider: CountryInfoProvider?,
            logger: LoggingCallback?
        ): InAppProductRepository {
            val localDataSource = InAppProductLocalDataSource(appContext)

            return InAppProductRepository(
                coroutineScope = coroutineScope,
                billingClientController = billingClientController,
                countryInfoProvider = countryInfoProvider,
                verifyRemoteDataSource = verifyRemoteDataSource,
                statusRemoteDataSource = statusRemoteDataSource,
                localDataSource = localDataSource,
                logger = logger
            )
        }
    }

    /**
     * Emits whatever the local data source holds, so it reflects the saves made by
     * verifyInternally, statusInternally and clearInAppProduct.
     */
    fun getProductDataFlow(): Flow<InAppProductData> {
        return localDataSource.getInAppProductDataFlow()
    }

    suspend fun getCachedProduct(): InAppProductVerifyLookUpData {
        return localDataSource.getVerifiedLookUpData()
    }

    /**
     * Looks up the stored verification by purchase token alone, so any purchase carrying that
     * token counts as stored.
     */
    suspend fun isPurchaseStored(purchase: Purchase): Boolean {
        return localDataSource.isInAppProductVerified(purchase.purchaseToken)
    }

    suspend fun verify(request: InAppProductVerifyRequest): Flow<VerifyResult> {
        // A second request made while one is running is dropped. The caller gets the same flow and
        // sees the running request's result instead.
        if (verifyState.value is VerifyResult.Loading) return verifyState

        verifyState.emit(VerifyResult.Loading)

        // The work runs in the repository's scope, not the caller's, so verify returns immediately
        // and the work is not bound to the caller.
        coroutineScope.launch {
            verifyInternally(request = request)
        }

        return verifyState
    }

    /**
     * Called directly, this skips the Loading guard and suspends until the result has been saved
     * and emitted.
     */
    internal suspend fun verifyInternally(request: InAppProductVerifyRequest) {
        val productItems = arrayListOf(ProductItem(request.productId, ProductType.IN_APP))

        //wait till 5 sec to query product
        val fetchResult = withTimeoutOrNull(timeMillis = 5000) {
            billingClientController.getProducts(productItems)
        }

        val product = (fetchResult as? ProductFetchResult.Success)?.products?.firstOrNull()

        // amount and currencyCode are always sent as null, and countryInfo is whatever
        // getCountryInfo returns.
        val verifyResponse = verifyRemoteDataSource.verify(
            InAppVerifyRemoteRequest(
                userId = request.userId,
                packageName = request.packageName,
                productId = request.productId,
                purchaseToken = request.purchaseToken,
                amount = null,
                currencyCode = null,
                countryInfo = getCountryInfo()
            ),
        )

        when (verifyResponse) {
            is InAppVerifyResult.Failure -> {
                // On failure the token and product id are still stored as NotVerified, and the
                // Error carries that same data so collectors know which purchase failed.
                val notVerifiedProduct = InAppProductData.NotVerified(
                    purchaseToken = request.purchaseToken,
                    productId = request.productId
                )

                //save not verified state
                localDataSource.saveInAppProductData(
                    notVerifiedProduct
                )

                //notify listeners
                verifyState.emit(
                    VerifyResult.Error(exception = verifyResponse.exception, notVerifiedProduct)
                )
            }
            is InAppVerifyResult.Success -> {
                // The backend product_id overrides the requested id when present. credit.total
                // becomes productQuantity and credit.remaining becomes productCount, so a credit
                // of total 10 and remaining 7 gives quantity 10 and count 7. Both are null when
                // credit is absent. The data is saved and the lookup written before Success is
                // emitted, so a collector that reacts by calling getCachedProduct or
                // isPurchaseStored finds it already stored.
                val verifiedProduct = InAppProductData.Verified(
                    InAppProduct(
                        productId = verifyResponse.response.product_id ?: request.productId,
                        purchaseToken = request.purchaseToken,
                        productQuantity = verifyResponse.response.credit?.total,
                        productCount = verifyResponse.response.credit?.remaining
                    )
                )

                //save verified state
                localDataSource.saveInAppProductData(
                    verifiedProduct
                )

                //save look up
                localDataSource.verifyInAppProduct(verifiedProduct)

                //notify listeners
                verifyState.emit(
                    VerifyResult.Success(verifiedProduct)
                )
            }
        }
    }

    suspend fun getStatus(request: InAppProductStatusRequest): Flow<BackendResponse> {
        if (statusState.value is BackendResponse.Loading) return statusState

        statusState.emit(BackendResponse.Loading)

        coroutineScope.launch {
            statusInternally(request = request)
        }

        return statusState
    }

    internal suspend fun statusInternally(request: InAppProductStatusRequest) {
        // The product id comes from the stored verified lookup rather than from the request, and
        // the request's invoiceToken is sent as the purchase token with no transaction id.
        when (val statusResponse = statusRemoteDataSource.status(
            InAppStatusRemoteRequest(
                transactionId = null,
                productId = getCachedProduct().productId,
                purchaseToken = request.invoiceToken
            )
        )) {
            is InAppStatusResult.Success -> {
                // Only a successful status overwrites the local data, so the product data flow
                // changes only on this branch.
                val inAppProductData = statusResponse.toInAppProductData()

                //save to local and notify
                localDataSource.saveInAppProductData(inAppProductData)
                statusState.emit(BackendResponse.Success(data = inAppProductData))
            }
            is InAppStatusResult.Failure -> {
                // On failure nothing is saved. The Error carries the last stored data so
                // collectors still have a value to show.
                val inAppProductData = localDataSource.readInAppProductData()

                //emit state
                statusState.emit(
                    BackendResponse.Error(
                        data = inAppProductData,
                        exception = statusResponse.exception
                    )
                )
            }
        }
    }

    suspend fun clearInAppProduct() {
        // Clearing writes empty product data instead of removing it, so the product data flow
        // emits that empty value.
        localDataSource.saveInAppProductData(InAppProductData.empty())
        logger?.log(LogEvent.Message("In App Product cleared."))
    }

    // No country info source is available here, so the missing provider is always reported.
    private suspend fun getCountryInfo(): String? {
        logger?.log(
            LogEvent.Error(
                "Did you forgot to provide CountryInfoProvider to PayBox?",
                IllegalStateException()
            )
        )

        return null
    }
}
