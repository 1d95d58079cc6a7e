/*
 * Exposes the fully qualified name of FirebaseEventReporter, computed once through Class.getName()
 * at class initialization.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase;

public final class FirebaseReporterName {

    public static final String className = FirebaseEventReporter.class.getName();

    public static final String getClassName() {
        return className;
    }
}
