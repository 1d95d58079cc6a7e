/*
 * Passes lifecycle events on to the helper. ON_ANY calls and every event other than ON_RESUME are
 * ignored. ON_RESUME calls the helper's onResume unless a logger is present and declines the call.
 */
package com.elvalia.ads;

import androidx.lifecycle.Lifecycle;

import d.p.GeneratedAdapter;
import d.p.LifecycleOwner;
import d.p.MethodCallsLogger;

public class NativeExitMainHelper_LifecycleAdapter implements GeneratedAdapter {
    public final NativeExitMainHelper helper;

    public NativeExitMainHelper_LifecycleAdapter(NativeExitMainHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call always goes through; with one, approveCall decides.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                helper.onResume();
            }
            return;
        }
    }
}
