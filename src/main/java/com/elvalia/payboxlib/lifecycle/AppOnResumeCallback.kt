/*
 * Adapts a plain callback to the AndroidX lifecycle observer interface so it can be registered on
 * a LifecycleOwner; every other lifecycle event is ignored.
 */
package com.elvalia.payboxlib.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Invokes [onResume] each time the observed lifecycle reaches ON_RESUME.
 */
class AppOnResumeCallback(
    private val onResume: () -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume()
        }
    }
}
