package app.functional;

/**
 * Represents an operation that can be cancelled, which might throw an exception.
 */
public interface Cancellable {

    /**
     * Callers must handle any checked exception thrown.
     */
    void cancel() throws Exception;

}
