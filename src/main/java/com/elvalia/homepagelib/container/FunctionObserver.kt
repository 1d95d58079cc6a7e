/*
 * Adapts a Kotlin function to a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around one lambda are equal.
 */
package com.elvalia.homepagelib.container

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<in T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with the same delegate, not just
        // other FunctionObserver instances.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*> = function
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
