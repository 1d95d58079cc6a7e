/*
 * Makes one random 12-character hex session id for each process and keeps it for the process's
 * lifetime.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import java.util.UUID

internal object SessionIdProvider {
    private val sessionId = UUID.randomUUID().toString().replace("-", "").substring(0, 12)

    fun getSessionId(): String {
        return sessionId
    }
}
