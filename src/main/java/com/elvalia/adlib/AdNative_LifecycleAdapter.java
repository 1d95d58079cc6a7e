/*
 * Relays lifecycle events to the native ad object. ON_DESTROY calls its onDestroy and ON_RESUME
 * calls its onResume, while all other events, including the ON_ANY pass, are ignored.
 */
package com.elvalia.adlib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdNative_LifecycleAdapter implements GeneratedAdapter {

    public final AdNative adNative;

    public AdNative_LifecycleAdapter(AdNative adNative) {
        this.adNative = adNative;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method listens for every event, so the ON_ANY pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is present, it approves each call by method name before the method
            // runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                adNative.onDestroy();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                adNative.onResume();
            }
            return;
        }
    }
}
