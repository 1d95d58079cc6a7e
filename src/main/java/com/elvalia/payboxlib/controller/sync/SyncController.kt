/*
 * Runs the subscription and in-app product sync controllers and folds their results into one
 * SyncResult. syncAll runs both syncs one after the other. Each single-target method runs one sync
 * and fills the other half of a success with empty data.
 */
package com.elvalia.payboxlib.controller.sync

import com.elvalia.payboxlib.SyncResult
import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

internal class SyncController {

    suspend fun syncAll(
        inAppProductController: InAppProductSyncController,
        subscriptionController: SubscriptionSyncController
    ): SyncResult {
        // Subscription sync finishes before in-app sync starts, and in-app sync still runs when
        // the subscription sync fails.
        val subscriptionResult = subscriptionController.sync()
        var subscriptionResultError: Throwable? = null
        var subscriptionFailReason: SyncFailReason? = null
        val subscriptionData = when (subscriptionResult) {
            is SubscriptionSyncResult.Failure -> {
                subscriptionResultError = subscriptionResult.error
                subscriptionFailReason = subscriptionResult.reason
                // Empty data stands in for the failed part, so both halves have a value before the
                // outcome is chosen.
                SubscriptionData.createEmpty()
            }
            is SubscriptionSyncResult.Success -> subscriptionResult.data
        }
        val inAppProductResult = inAppProductController.sync()
        var inAppProductResultError: Throwable? = null
        var inAppProductFailReason: SyncFailReason? = null
        val inAppProductData = when (inAppProductResult) {
            is InAppProductSyncResult.Failure -> {
                inAppProductResultError = inAppProductResult.error
                inAppProductFailReason = inAppProductResult.reason
                InAppProductData.empty()
            }
            is InAppProductSyncResult.Success -> inAppProductResult.data
        }
        // The result is a success only when neither sync reported an error.
        return if (subscriptionResultError == null && inAppProductResultError == null) {
            SyncResult.Success(subscriptionData, inAppProductData)
        } else {
            // The subscription error and reason take priority, so if both syncs fail, the in-app
            // error and reason are dropped from the result.
            SyncResult.Failure(
                subscriptionResultError
                    ?: inAppProductResultError ?: Throwable(),
                subscriptionFailReason ?: inAppProductFailReason ?: SyncFailReason.ILLEGAL_STATE_ERROR,
            )
        }
    }

    /**
     * Runs only the in-app sync and copies its error and reason straight through on failure.
     */
    suspend fun syncInAppProduct(
        inAppProductController: InAppProductSyncController
    ): SyncResult {
        val inAppProductResult = inAppProductController.sync()
        return when {
            inAppProductResult is InAppProductSyncResult.Failure -> {
                SyncResult.Failure(
                    inAppProductResult.error,
                    inAppProductResult.reason
                )
            }
            inAppProductResult is InAppProductSyncResult.Success -> {
                // The subscription half of the success is always empty here, even if subscriptions
                // exist.
                SyncResult.Success(
                    SubscriptionData.createEmpty(),
                    inAppProductResult.data
                )
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Mirrors syncInAppProduct for subscriptions and leaves the in-app half of a success empty.
     */
    suspend fun syncSubscription(
        subscriptionController: SubscriptionSyncController
    ): SyncResult {
        val subscriptionResult = subscriptionController.sync()
        return when {
            subscriptionResult is SubscriptionSyncResult.Failure -> {
                SyncResult.Failure(
                    subscriptionResult.error,
                    subscriptionResult.reason
                )
            }
            subscriptionResult is SubscriptionSyncResult.Success -> {
                SyncResult.Success(
                    subscriptionResult.data,
                    InAppProductData.empty()
                )
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

}
