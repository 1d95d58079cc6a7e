// Stand-in for the Bugsnag error-reporting SDK (a reporting service): init records that it ran and notify keeps the
// reported throwables in memory; nothing is sent.
package com.bugsnag.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Bugsnag {
    private static final List<Throwable> notified = new ArrayList<>();
    private static boolean initialized;

    private Bugsnag() {
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void notify(Throwable throwable) {
        notified.add(throwable);
    }
}
