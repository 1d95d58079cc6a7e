package net.elvalia.analyticslib.eventbox.internal.session

/**
 * The current session: the process-wide session id and the number of sessions counted so far.
 */
data class SessionInfo(
    val sessionId: String,
    val sessionCount: Long
)
