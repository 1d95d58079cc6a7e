/*
 * Sends the current user's push token to a Firestore data source when an acceptance policy allows
 * it, then records what was sent in local preferences. The Factory creates one
 * PushTokenPreferences and hands it to both the policy and the syncer, so the policy reads the
 * same store that sync writes to. sync takes one user ID and one token, asks the policy, sends
 * them, and updates preferences only when the send succeeds.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

internal class PushTokenSyncer(
    private val fireStoreSenderAcceptancePolicy: PushTokenFireStoreSenderAcceptancePolicy,
    private val fireStoreDataSource: PushTokenFireStoreDataSource,
    private val preferences: PushTokenPreferences,
    private val userDataSource: UserDataSource,
    private val pushTokenProvider: PushTokenProvider,
    dispatcher: CoroutineDispatcher?
) {

    companion object Factory {
        fun create(
            context: Context,
            userDataSource: UserDataSource,
            pushTokenProvider: PushTokenProvider,
            pushTokenConfig: PushTokenConfig,
            dispatcher: CoroutineDispatcher?
        ): PushTokenSyncer {

            val preferences = PushTokenPreferences(context)

            val fireStoreSenderAcceptancePolicy = PushTokenFireStoreSenderAcceptancePolicy(
                pushTokenPreferences = preferences,
                pushTokenConfig = pushTokenConfig
            )

            val fireStoreDataSource = PushTokenFireStoreDataSource()

            return PushTokenSyncer(
                fireStoreSenderAcceptancePolicy = fireStoreSenderAcceptancePolicy,
                fireStoreDataSource = fireStoreDataSource,
                preferences = preferences,
                userDataSource = userDataSource,
                pushTokenProvider = pushTokenProvider,
                dispatcher = dispatcher
            )
        }
    }

    suspend fun sync() {

        // first() suspends until each flow emits and then keeps only that first value, so sync
        // waits while no user ID or token is available yet.
        val userUid = userDataSource.getUserID().first()
        val pushToken = pushTokenProvider.getPushToken().first()

        // An empty token throws IllegalArgumentException and ends sync before the policy or the
        // data source is called.
        require(pushToken.isNotEmpty())

        //0: check if can be sent, -> acceptance condition
        if (!fireStoreSenderAcceptancePolicy.accept(userUid, pushToken)) {
            // Rejected tokens leave preferences unchanged.
            return
        }

        //1: send to fire store
        when (fireStoreDataSource.sendPushToken(userUid, pushToken)) {

            is PushTokenSendResult.Success -> {

                //2: update local preferences
                preferences.updateSentPreferences(
                    userID = userUid,
                    pushToken = pushToken
                )
            }

            is PushTokenSendResult.Failure -> Unit
        }
    }
}
