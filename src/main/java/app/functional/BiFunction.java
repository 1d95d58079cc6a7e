package app.functional;

/**
 * Represents a transformation of two input values to an output value, which might throw an exception.
 */
public interface BiFunction<T1, T2, R> {

    /**
     * Callers must handle any checked exception thrown.
     */
    R apply(T1 input1, T2 input2) throws Exception;

}
