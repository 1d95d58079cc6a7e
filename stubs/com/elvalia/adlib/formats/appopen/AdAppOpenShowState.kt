// Plain stand-in for the ad library's app-open show states (issue 19 writes the full ad stand-ins).
package com.elvalia.adlib.formats.appopen

sealed class AdAppOpenShowState {
    object Idle : AdAppOpenShowState()
    object Showing : AdAppOpenShowState()
    object ShowFailed : AdAppOpenShowState()
    object Finished : AdAppOpenShowState()
    object Reset : AdAppOpenShowState()
    object Off : AdAppOpenShowState()
    object Blocked : AdAppOpenShowState()
}
