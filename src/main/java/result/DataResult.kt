package result

/**
 * The outcome of a data source read: the loaded data, or the exception that stopped it.
 */
sealed class DataResult<out T> {
    data class Success<T>(val data: T) : DataResult<T>()
    /**
     * Failure is a DataResult<Nothing>, so through out variance it fits every DataResult<T>.
     */
    data class Failure(val exception: Throwable) : DataResult<Nothing>()
}
