package pinning

/**
 * Ids of the certificate pinners that SecurityLib asks its native library for.
 */
object PinnerIds {
    /**
     * A compile-time constant: it is inlined at each use, so changing it needs the callers
     * rebuilt.
     */
    const val sketch = 0
}
