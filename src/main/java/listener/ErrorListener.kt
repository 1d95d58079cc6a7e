package listener

/**
 * Told of PayBox's connection and server errors.
 */
fun interface ErrorListener {
    /**
     * A fun interface, so a Kotlin lambda can be passed.
     */
    fun onError(throwable: Throwable)
}
