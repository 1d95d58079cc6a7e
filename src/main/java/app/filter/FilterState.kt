/*
 * Represents a filter task as idle, loading, failed with its Throwable, or in progress.
 */
package app.filter

sealed class FilterState {

    object Idle : FilterState()

    object Loading : FilterState()

    class Error(val error: Throwable) : FilterState()

    class Progress(val progress: Float) : FilterState()
}
