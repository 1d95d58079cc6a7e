package app.functional;

/**
 * Marker interface.
 */
public interface Marker {
}
