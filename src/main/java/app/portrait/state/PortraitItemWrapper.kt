/*
 * Wraps a single portrait item view state in its own holder class.
 */
package app.portrait.state

import viewstate.PortraitItemViewState

class PortraitItemWrapper(
    val portraitItemViewState: PortraitItemViewState
)
