package com.elvalia.segmentationuilib

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a plain function and compares by that function.
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}

	/**
	 * Two observers are equal when they wrap the same function, so removeObserver with a fresh
	 * wrapper still finds the registered one.
	 */
	override fun equals(other: Any?): Boolean {
		return if (other is Observer<*> && other is FunctionAdapter) {
			getFunctionDelegate() == other.getFunctionDelegate()
		} else false
	}

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Hash matches equals by hashing the same delegate.
	 */
	override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
