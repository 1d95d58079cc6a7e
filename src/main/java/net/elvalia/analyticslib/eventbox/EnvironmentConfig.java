/*
 * Immutable holder for one debug flag. Equality, hash code and text form all derive from that flag
 * alone, so two configs with the same flag are interchangeable as map keys.
 */
package net.elvalia.analyticslib.eventbox;

/**
 * Environment configuration and flags.
 */
public final class EnvironmentConfig {

    public final boolean isDebug;

    public EnvironmentConfig(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnvironmentConfig)) return false;
        final EnvironmentConfig other = (EnvironmentConfig) o;
        return isDebug == other.isDebug;
    }

    @Override public int hashCode() {
        return isDebug ? 1 : 0;
    }

    @Override public String toString() {
        return "EnvironmentConfig(isDebug=" + isDebug + ")";
    }
}
