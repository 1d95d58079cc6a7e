package net.elvalia.analyticslib.eventbox.internal.push

/**
 * Outcome of one Firestore write of the push token.
 */
sealed class PushTokenSendResult {

    /**
     * Carries no data and is not an object, so compare results by type, not by equality.
     */
    class Success : PushTokenSendResult()

    class Failure(val throwable: Throwable) : PushTokenSendResult()
}
