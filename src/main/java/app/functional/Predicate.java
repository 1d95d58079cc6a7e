package app.functional;

/**
 * Represents boolean-valued function of one input value, which might throw an exception.
 */
public interface Predicate<T> {

    /**
     * Callers must handle any checked exception thrown.
     */
    boolean test(T input) throws Exception;

}
