/*
 * Lets each value set on this LiveData reach observers at most once. setValue raises a pending
 * flag, and the wrapped observer delivers the value only if it can atomically clear that flag
 * first.
 */
package com.elvalia.imagesketchlib.util

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver each pending value only once
        super.observe(owner) {
            // With several observers, the first one to clear the flag consumes the value and the
            // others skip it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value.
     */
    fun clear() {
        setValue(null)
    }
}
