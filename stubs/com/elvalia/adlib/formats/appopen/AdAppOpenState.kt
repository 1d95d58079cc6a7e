// Plain stand-in for the ad library's app-open load states (issue 19 writes the full ad stand-ins):
// the start-up only reads these states; with no ad network here an app-open ad never loads.
package com.elvalia.adlib.formats.appopen

sealed class AdAppOpenState {
    object Idle : AdAppOpenState()
    data class Loading(val time: Long) : AdAppOpenState()
    data class Loaded(val time: Long, val ad: Any) : AdAppOpenState()
    object Failed : AdAppOpenState()
    object Off : AdAppOpenState()
    object Blocked : AdAppOpenState()
}
