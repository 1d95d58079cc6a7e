// Stand-in for the crash-reporting SDK's entry point (com.crashreport.android, not served by Maven Central): keeps the
// exceptions the app reports in memory, sends nothing.
package com.crashreport.android;

import java.util.ArrayList;
import java.util.List;

public final class CrashReporter {
    private static final List<Throwable> loggedExceptions = new ArrayList<>();

    private CrashReporter() {
    }

    public static synchronized void logException(Throwable throwable) {
        loggedExceptions.add(throwable);
    }

    public static synchronized List<Throwable> getLoggedExceptions() {
        return new ArrayList<>(loggedExceptions);
    }
}
