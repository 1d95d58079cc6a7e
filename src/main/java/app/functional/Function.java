package app.functional;

/**
 * Represents a transformation from input to a result value, which might throw an exception.
 */
public interface Function<T, R> {

    /**
     * Callers must handle any checked exception thrown.
     */
    R apply(T input) throws Exception;

}
