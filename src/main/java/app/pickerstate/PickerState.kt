/*
 * Sealed set of picker states. Idle and Done carry no data, four states carry one index, and Paged
 * and Windowed add a notifyFilterRequested flag.
 */
package app.pickerstate

sealed class PickerState {

    object Idle : PickerState()

    object Done : PickerState()

    class Selected(val index: Int) : PickerState()

    class Scrolled(val index: Int) : PickerState()

    class Highlighted(val index: Int) : PickerState()

    class Focused(val index: Int) : PickerState()

    class Paged(val first: Int, val count: Int, val notifyFilterRequested: Boolean) : PickerState()

    class Windowed(val visible: Int, val notifyFilterRequested: Boolean) : PickerState()
}
