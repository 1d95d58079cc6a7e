/*
 * Exposes the fully qualified name of AmplitudeEventReporter, computed once through
 * Class.getName() at class initialization.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude;

public final class AmplitudeReporterName {

    public static final String className = AmplitudeEventReporter.class.getName();

    public static final String getClassName() {
        return className;
    }
}
