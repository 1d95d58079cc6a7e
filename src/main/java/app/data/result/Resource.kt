/*
 * Pairs a possibly null value with a load Status and an optional error; the private constructor
 * leaves the three factories as the only way in, and only error sets a Throwable.
 */
package app.data.result

import com.elvalia.segmentationuilib.Status

class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val error: Throwable? = null
) {
    val isLoading: Boolean
        get() = status == Status.LOADING

    val isError: Boolean
        get() = status == Status.ERROR

    val isSuccess: Boolean
        get() = status == Status.SUCCESS

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(data: T?, error: Throwable): Resource<T> {
            return Resource(Status.ERROR, data, error)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
