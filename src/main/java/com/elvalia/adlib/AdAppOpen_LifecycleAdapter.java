/*
 * Forwards lifecycle events from the owning activity to the app-open ad object. ON_START calls its
 * onStart and ON_STOP calls its onStop, while every other event, and the ON_ANY pass, does
 * nothing.
 */
package com.elvalia.adlib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdAppOpen_LifecycleAdapter implements GeneratedAdapter {

    public final AdAppOpen appOpen;

    public AdAppOpen_LifecycleAdapter(AdAppOpen appOpen) {
        this.appOpen = appOpen;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method listens for every event, so the ON_ANY pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // A supplied logger must approve the call first, so the method does not run twice for
            // one event.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                appOpen.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                appOpen.onStop();
            }
            return;
        }
    }
}
