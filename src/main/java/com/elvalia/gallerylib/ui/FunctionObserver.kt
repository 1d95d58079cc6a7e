/*
 * Wraps a plain function as a LiveData observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same function compare equal and hash alike.
 */
package com.elvalia.gallerylib.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    val function: ((Any?) -> Unit)
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality also holds against any other Observer that implements FunctionAdapter with the
        // same delegate.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
