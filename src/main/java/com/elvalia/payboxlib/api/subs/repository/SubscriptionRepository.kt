/*
 * Runs subscription verification and status checks and keeps their results in local storage. Each
 * of verify and status publishes Loading on its own state flow, launches background work on the
 * injected scope, and returns that flow at once. verifyInternally and statusInternally call the
 * remote data source and map its response. They then save the result locally, log it and emit
 * Success or Failure on the matching flow. Both paths and clearSubscriptions write to the same
 * local store, so the last save wins. Callers must collect the returned flow, because results
 * arrive after the call returns.
 */
package com.elvalia.payboxlib.api.subs.repository

import android.content.Context
import com.android.billingclient.api.Purchase
import com.elvalia.payboxlib.PayBoxEnvironment
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionLocalDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.status.StatusRemoteDataMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.status.StatusRequest
import com.elvalia.payboxlib.api.subs.datasource.remote.status.StatusResponse
import com.elvalia.payboxlib.api.subs.datasource.remote.status.SubsStatusRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.SubsVerifyRemoteDataSource
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.VerifyRemoteDataMapper
import com.elvalia.payboxlib.api.subs.datasource.remote.verify.VerifyResponse
import subscriptionapi.SubscriptionApi
import network.SubscriptionApiBuilder
import logging.LogEvent
import logging.LoggingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SubscriptionRepository(
    private val verifyRemoteDataSource: SubsVerifyRemoteDataSource,
    private val verifyRemoteDataSourceMapper: VerifyRemoteDataMapper,
    private val statusRemoteDataSource: SubsStatusRemoteDataSource,
    private val statusRemoteDataSourceMapper: StatusRemoteDataMapper,
    private val subscriptionLocalDataSource: SubscriptionLocalDataSource,
    private val loggingCallback: LoggingCallback,
    private val coroutineScope: CoroutineScope
) {

    companion object {

        /**
         * Both remote data sources are built on the one SubscriptionApi made here, so verify and
         * status reach the same environment.
         */
        fun create(
            appContext: Context,
            payBoxEnvironment: PayBoxEnvironment?,
            loggingCallback: LoggingCallback,
            coroutineScope: CoroutineScope
        ): SubscriptionRepository {
            val subscriptionApi: SubscriptionApi =
                SubscriptionApiBuilder().build(payBoxEnvironment = payBoxEnvironment)

            val verifyRemoteDataSource = SubsVerifyRemoteDataSource(
                subscriptionAPI = subscriptionApi,
            )

            val verifyRemoteDataSourceMapper = VerifyRemoteDataMapper()

            val statusRemoteDataSource = SubsStatusRemoteDataSource(
                subscriptionAPI = subscriptionApi,
            )

            val statusRemoteDataSourceMapper = StatusRemoteDataMapper()

            // With errorListener set to null, this factory attaches no listener for local storage
            // errors.
            val subscriptionLocalDataSource = SubscriptionLocalDataSource(
                applicationContext = appContext,
                coroutineScope = coroutineScope,
                errorListener = null
            )

            return SubscriptionRepository(
                verifyRemoteDataSource = verifyRemoteDataSource,
                verifyRemoteDataSourceMapper = verifyRemoteDataSourceMapper,
                statusRemoteDataSource = statusRemoteDataSource,
                statusRemoteDataSourceMapper = statusRemoteDataSourceMapper,
                subscriptionLocalDataSource = subscriptionLocalDataSource,
                loggingCallback = loggingCallback,
                coroutineScope = coroutineScope
            )
        }
    }

    /**
     * Each flow starts at Initial and keeps only its latest value, so a collector that subscribes
     * late sees only the most recent result.
     */
    private val verifyState = MutableStateFlow<VerifyResult>(VerifyResult.Initial)
    private val statusState = MutableStateFlow<SubscriptionStatus>(SubscriptionStatus.Initial)

    /**
     * Stored data is overwritten with an empty record rather than removed, and no state flow is
     * reset.
     */
    suspend fun clearSubscriptions() {
        subscriptionLocalDataSource.saveSubscriptionData(SubscriptionData.createEmpty())
        loggingCallback.log(LogEvent.Message("Subscription cleared."))
    }

    fun observeSubscription() = subscriptionLocalDataSource.getSubscriptionDataFlow()

    /**
     * The lookup is keyed by purchase token alone, the same key that verifyInternally passes to
     * verifySubscription after a successful check.
     */
    suspend fun hasPurchase(purchase: Purchase) =
        subscriptionLocalDataSource.isVerified(purchase.purchaseToken)

    suspend fun status(
        subscriptionParams: SubscriptionParams
    ): Flow<SubscriptionStatus> {
        // While a check is in flight, a second call gets the same flow back and launches nothing,
        // so its subscriptionParams are ignored.
        if (statusState.value is SubscriptionStatus.Loading) return statusState
        // Loading is emitted before the launch so that the guard above sees it on the next call.
        statusState.emit(SubscriptionStatus.Loading)

        coroutineScope.launch(block = SubscriptionRepositoryStatusClosure2(this, subscriptionParams))

        return statusState
    }

    internal suspend fun statusInternally(
        subscriptionParams: SubscriptionParams
    ) {
        val statusRequest = StatusRequest(
            productId = subscriptionParams.productId,
            purchaseToken = subscriptionParams.purchaseToken
        )

        // Only Success replaces stored data. Failure reports the last stored data together with
        // the error code, so callers still get the last known subscription.
        when (val statusResponse = statusRemoteDataSource.status(statusRequest)) {
            is StatusResponse.Success -> {
                val subscriptionData =
                    statusRemoteDataSourceMapper.toSubscriptionData(statusResponse)
                subscriptionLocalDataSource.saveSubscriptionData(subscriptionData)
                loggingCallback.log(LogEvent.Message("Status: $statusResponse"))
                statusState.emit(SubscriptionStatus.Success(subscriptionData))
            }

            is StatusResponse.Failure -> {
                val subscriptionData = subscriptionLocalDataSource.getSubscriptionData()
                loggingCallback.log(LogEvent.MessageWithData("Status:", statusResponse.errorCode))
                // Emitting a non-Loading value reopens the guard in status for the next request.
                statusState.emit(SubscriptionStatus.Failure(subscriptionData, statusResponse.errorCode))
            }
        }
    }

    suspend fun verify(
        purchaseRequest: PurchaseRequest,
    ): Flow<VerifyResult> {
        // This guard works like the one in status: a request made while Loading reuses the running
        // check and drops its own purchaseRequest.
        if (verifyState.value is VerifyResult.Loading) return verifyState
        verifyState.emit(VerifyResult.Loading)
        coroutineScope.launch(block = SubscriptionRepositoryVerifyClosure2(this, purchaseRequest))
        return verifyState
    }

    internal suspend fun verifyInternally(
        purchaseRequest: PurchaseRequest,
    ) {
        val requestData = toRequestData(purchaseRequest)
        when (val verifyResponse = verifyRemoteDataSource.verify(requestData)) {
            is VerifyResponse.Success -> {
                val verifiedData = verifyRemoteDataSourceMapper.toVerified(verifyResponse)
                // Data is saved before the token is marked, so by the time hasPurchase can match
                // this token, the verified data is already stored.
                subscriptionLocalDataSource.saveSubscriptionData(verifiedData)
                subscriptionLocalDataSource.verifySubscription(purchaseRequest.purchaseToken)
                loggingCallback.log(LogEvent.Message("Verify: $verifyResponse"))
                verifyState.emit(VerifyResult.Success(data = verifiedData))
            }

            is VerifyResponse.Failure -> {
                // Unlike a status failure, a failed verify overwrites stored data with a
                // not-verified record built from the request, and the token is not marked.
                val notVerifiedData = verifyRemoteDataSourceMapper.toNotVerified(purchaseRequest)
                subscriptionLocalDataSource.saveSubscriptionData(notVerifiedData)
                loggingCallback.log(LogEvent.MessageWithData("Verify", verifyResponse.errorCode))
                verifyState.emit(VerifyResult.Failure(data = notVerifiedData, statusCode = verifyResponse.errorCode))
            }
        }
    }
}
