package settings

/**
 * Receives a failure that the caller handled (reported, not thrown).
 */
fun interface ErrorListener {
    /**
     * A fun interface, so a Kotlin lambda can serve as the listener.
     */
    fun onError(throwable: Throwable)
}
