package glitch

/**
 * What changed in the glitch list since the last emission; the view model turns it into the editor's
 * state.
 */
sealed class GlitchListUpdateEvent {

    /** The list has (re)arrived; nothing is selected yet. */
    object Empty : GlitchListUpdateEvent()

    /** The catalogue is loading; the list is empty. */
    object Loading : GlitchListUpdateEvent()

    /** The selection moved from [previous] to [index] (-1: none). */
    class ItemSelected(val index: Int, val previous: Int, val showTooltip: Boolean) : GlitchListUpdateEvent()

    /** The row's state is drawn again, unchanged. */
    class ItemProgress(val index: Int) : GlitchListUpdateEvent()

    /** The selected row is ready to be drawn over the photo. */
    class ItemLoaded(val index: Int) : GlitchListUpdateEvent()

    /** The row's model was replaced by its loaded detail. */
    class ItemFailed(val index: Int) : GlitchListUpdateEvent()

    /** The row's value changed. */
    class ItemUpdated(val index: Int) : GlitchListUpdateEvent()

    /** The row's preview picture arrived. */
    class ItemRemoved(val index: Int) : GlitchListUpdateEvent()
}
