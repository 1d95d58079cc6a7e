/*
 * Forwards the ON_DESTROY lifecycle event to the banner's onDestroy, which cancels pending retries
 * and destroys the ad view. Any other event, and the ON_ANY pass, is ignored.
 */
package com.elvalia.adlib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdBanner_LifecycleAdapter implements GeneratedAdapter {

    public final AdBanner banner;

    public AdBanner_LifecycleAdapter(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A supplied logger has to approve the call before it runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                banner.onDestroy();
            }
            return;
        }
    }
}
