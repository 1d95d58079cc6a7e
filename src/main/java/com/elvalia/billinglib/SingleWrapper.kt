package com.elvalia.billinglib

/**
 * One emission of a billing stream: its data on success, or the error that ended it.
 */
class SingleWrapper<T>(
    val data: T?,
    val error: Throwable?
) {

    /**
     * Success is decided by the error alone, so a success may carry null data.
     */
    fun isSuccessful(): Boolean = error == null

    fun isError(): Boolean = error != null

    companion object {
        fun <T> success(data: T): SingleWrapper<T> = SingleWrapper(data, null)

        fun <T> error(error: Throwable): SingleWrapper<T> = SingleWrapper(null, error)
    }
}
