package app.functional;

/**
 * Marker interface with two type parameters.
 */
public interface TwoTypeMarker<T1, T2> {
}
