/*
 * Writes a user's push token, with a server timestamp, to the Firestore document keyed by that
 * user ID in the "fcmTokens" collection. The call suspends until the write's success or failure
 * listener fires. Each outcome is logged to EventBox as a numeric state plus elapsed milliseconds,
 * then returned as a PushTokenSendResult. If no listener fires within 10 seconds, the call returns
 * a Failure wrapping an IllegalStateException instead of waiting further.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.FieldValue
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import net.elvalia.analyticslib.eventbox.EventBox

class PushTokenFireStoreDataSource {

    companion object {
        private fun reportState(source: PushTokenFireStoreDataSource, state: Int, timePassed: Long) {
            source.logTokenState(state, timePassed)
        }
    }

    // State codes: 1 = stored, 2 = store failed, 3 = exception while starting the request.
    private fun logTokenState(state: Int, timePassed: Long) {
        EventBox.logEvent(
            "firestore_push_token_state",
            Pair("state", state),
            Pair("timePassed", timePassed)
        )
    }

    /**
     * Firestore errors come back as a Failure result rather than being thrown. This includes
     * errors thrown synchronously while building or starting the write.
     */
    suspend fun sendPushToken(userId: String, pushToken: String): PushTokenSendResult =
        withTimeoutOrNull(10000) {
            suspendCancellableCoroutine<PushTokenSendResult> { continuation ->

                val fireStorePayload = hashMapOf(
                    "pushToken" to pushToken,
                    "timestamp" to FieldValue.serverTimestamp()
                )

                // Taken before the request is built, so every timePassed value below measures from
                // the start of the write attempt to its outcome.
                var startTimeInMillis = System.currentTimeMillis()

                try {

                    Firebase
                        .firestore
                        .collection("fcmTokens")
                        .document(userId)
                        .set(fireStorePayload)
                        .addOnSuccessListener {

                            val timePassed = System.currentTimeMillis() - startTimeInMillis

                            reportState(
                                this@PushTokenFireStoreDataSource,
                                1,
                                timePassed
                            )
                            // Only one listener of the set task runs, so the continuation is
                            // resumed once per write.
                            continuation.resume(PushTokenSendResult.Success())
                        }
                        .addOnFailureListener {

                            val timePassed = System.currentTimeMillis() - startTimeInMillis

                            reportState(
                                this@PushTokenFireStoreDataSource,
                                2,
                                timePassed
                            )

                            continuation.resume(PushTokenSendResult.Failure(it))
                        }

                } catch (exception: Exception) {

                    // Reaching this catch means no listener was attached, so this resume is the
                    // only one for the attempt.
                    val timePassed = System.currentTimeMillis() - startTimeInMillis

                    reportState(
                        this@PushTokenFireStoreDataSource,
                        3,
                        timePassed
                    )

                    continuation.resume(PushTokenSendResult.Failure(exception))
                }

                // The empty handler does no cleanup, so when the 10 second timeout cancels this
                // coroutine, the Firestore write itself is not cancelled.
                continuation.invokeOnCancellation {}
            }
        } ?: PushTokenSendResult.Failure(IllegalStateException("Fire store timeout."))
}
