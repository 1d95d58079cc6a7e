package com.elvalia.adlib.formats.appopen

/**
 * Where showing an app open ad stands: Showing until it is dismissed (Reset); Finished when there was no ready
 * ad; ShowFailed, Off and Blocked when it could not or may not show.
 */
sealed class AdAppOpenShowState {
    object Idle : AdAppOpenShowState()
    object Showing : AdAppOpenShowState()
    object ShowFailed : AdAppOpenShowState()
    object Finished : AdAppOpenShowState()
    object Reset : AdAppOpenShowState()
    /**
     * AdLib also gives Off when no controller exists.
     */
    object Off : AdAppOpenShowState()
    object Blocked : AdAppOpenShowState()
}
