/*
 * Carries one selection move: the spiral view state together with the index that was left and the
 * index now picked.
 */
package lib.image.spiral.event

import lib.image.spiral.SpiralViewState

class SelectedItemChangedEvent(
    private val spiralViewState: SpiralViewState?,
    private val previousSelectedIndex: Int,
    private val selectedIndex: Int
) {
    fun spiralViewState(): SpiralViewState? = spiralViewState

    fun previousSelectedIndex(): Int = previousSelectedIndex

    fun selectedIndex(): Int = selectedIndex
}
