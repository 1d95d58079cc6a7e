package resource

import com.elvalia.japperlib.data.Status

/**
 * A value together with the status of the load that produced it; an error carries its throwable.
 */
class DataResource<T>(
    val status: Status,
    val data: T?,
    val error: Throwable?
) {

    val isLoading: Boolean
        get() = status.isLoading

    val isSuccess: Boolean
        get() = status.isSuccess

    companion object {
        /**
         * loading and success carry no error. error keeps the data as well, so a failed refresh
         * can still show the old value.
         */
        fun <T> loading(data: T?): DataResource<T> = DataResource(Status.LOADING, data, null)

        fun <T> success(data: T?): DataResource<T> = DataResource(Status.SUCCESS, data, null)

        fun <T> error(data: T?, error: Throwable): DataResource<T> = DataResource(Status.ERROR, data, error)
    }
}
