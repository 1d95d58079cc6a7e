/*
 * Holds the single error thrown when PayBox is used before initialization.
 */
package com.elvalia.payboxlib

internal object PayBoxErrors {
    fun throwNotInitialized(): Nothing =
        throw IllegalStateException("PayBox is not initialized: call PayBoxInstance.initialize first.")
}
