package com.elvalia.imagedriplib

/**
 * A load's state with what it has so far: loading, success or error (with its throwable); the
 * drip and background bitmap loaders emit these.
 */
class LoadResult<T> private constructor(
    val status: Status,
    val data: T?,
    val throwable: Throwable? = null
) {
    fun isLoading(): Boolean = status.isLoading()

    fun isSuccess(): Boolean = status.isSuccess()

    fun isError(): Boolean = status.isError()

    companion object {
        fun <T> loading(data: T?): LoadResult<T> = LoadResult(Status.LOADING, data)

        fun <T> success(data: T?): LoadResult<T> = LoadResult(Status.SUCCESS, data)

        fun <T> error(data: T?, throwable: Throwable): LoadResult<T> = LoadResult(Status.ERROR, data, throwable)
    }
}
