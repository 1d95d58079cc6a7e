package ng

/**
 * What changed in the filter list since the last emission: the adapter redraws the rows it names,
 * the view model turns it into the editor's state.
 */
sealed class FilterListUpdateEvent {

    /** The list has (re)arrived; nothing is selected yet. */
    object Default : FilterListUpdateEvent()

    /** The catalogue is loading; the list is empty. */
    object Empty : FilterListUpdateEvent()

    /** The selection moved from [previous] to [current] (-1: none). */
    class SelectionChange(val previous: Int, val current: Int, val showTooltip: Boolean) : FilterListUpdateEvent()

    /** The row's state is drawn again, unchanged. */
    class ItemRefresh(val index: Int) : FilterListUpdateEvent()

    /** The row's model was replaced by its loaded detail. */
    class ModelUpdate(val index: Int) : FilterListUpdateEvent()

    /** The row's value changed. */
    class ValueUpdate(val index: Int, val notifyFilterRequested: Boolean) : FilterListUpdateEvent()

    /** The row's preview picture arrived. */
    class FilteredBitmapLoaded(val index: Int) : FilterListUpdateEvent()

    /** The selected row is ready to be drawn over the photo. */
    class PreviewUpdate(val index: Int) : FilterListUpdateEvent()
}
