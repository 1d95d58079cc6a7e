package app.functional;

/**
 * Represents a void operation that takes one input value and which might throw an exception.
 */
public interface Consumer<T> {

    /**
     * Callers must handle any checked exception thrown.
     */
    void accept(T input) throws Exception;

}
