/*
 * Holds one EventSender and forwards session, user and event calls to it. initialize must run
 * first. It stores only the first sender, calls that sender's initialize and then sets
 * senderReady. Every other call goes to throwNotInitializedError while no sender is stored.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import net.elvalia.analyticslib.eventbox.internal.session.SessionInfo

object EventBox {

    /**
     * Null until initialize runs, and never replaced after that.
     */
    private var sender: EventSender? = null

    /**
     * State flag indicating if the `sender` has been initialized.
     * Becomes true after `initialize()` is called with a valid sender.
     */
    val senderReady = MutableStateFlow(false)

    fun sessionFlow(): Flow<SessionInfo> {
        return sender?.sessionFlow() ?: throwNotInitializedError()
    }

    fun userIdFlow(): Flow<String> {
        return sender?.userIdFlow() ?: throwNotInitializedError()
    }

    fun sessionId(): String {
        return sender?.sessionId() ?: throwNotInitializedError()
    }

    /**
     * Later calls do nothing, even with a different sender. senderReady flips to true only after
     * the sender's own initialize has returned and the sender is stored.
     */
    fun initialize(eventSender: EventSender) {
        if (sender == null) {
            eventSender.initialize()
            this.sender = eventSender
            senderReady.value = true
        }
    }

    suspend fun isFirstSession(): Boolean {
        // The parentheses make the null check happen before the suspending isFirstSession call.
        return (sender ?: throwNotInitializedError()).isFirstSession()
    }

    fun logEvent(
        eventName: String,
        vararg values: Pair<String, Any?>
    ) {
        // Pairs with null values are dropped before building. For example, logEvent("open", "a" to
        // 1, "b" to null) builds an event carrying only a=1.
        sender?.send(Event.EventBuilder(eventName).addDataItems(*values.mapNotNull { (k, v) -> v?.let { k to it } }.toTypedArray()).build()) ?: throwNotInitializedError()
    }

    fun sendEventRequest(eventRequest: Event) {
        sender?.send(eventRequest) ?: throwNotInitializedError()
    }

    fun flush() {
        sender?.flush() ?: throwNotInitializedError()
    }

    fun sendProEvent(proEventRequest: ProEventRequest) {
        sender?.sendProEvent(proEventRequest) ?: throwNotInitializedError()
    }

    fun setUserId(userID: String) {
        sender?.setUserId(userID) ?: throwNotInitializedError()
    }

    fun setUserProperties(userProperties: Map<String, Any>) {
        sender?.setUserProperties(userProperties) ?: throwNotInitializedError()
    }

    /**
     * The Nothing return type lets this sit on the right of ?: in any function. The final throw
     * ensures it cannot return even if failNotInitialized returns normally.
     */
    private fun throwNotInitializedError(): Nothing {
        EventBoxGuard.failNotInitialized()
        throw IllegalStateException()
    }
}
