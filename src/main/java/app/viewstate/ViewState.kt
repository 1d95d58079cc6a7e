/*
 * States a view can show: loading, empty, a progress value, a count, bounds with an enabled flag,
 * or an item's selection.
 */
package app.viewstate

sealed class ViewState {

    object Loading : ViewState()

    object Empty : ViewState()

    class Progress(val progress: Int) : ViewState()

    class Count(val count: Int) : ViewState()

    class Bounds(val width: Int, val height: Int, val enabled: Boolean) : ViewState()

    class Selection(val index: Int, val selected: Boolean) : ViewState()
}
