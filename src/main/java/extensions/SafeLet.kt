package extensions

/**
 * Runs [block] with the receiver when it is not null; gives the block's result, or null.
 */
inline fun <T : Any, R> T?.safeLet(block: (T) -> R): R? = this?.let(block)
