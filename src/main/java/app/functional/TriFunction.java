package app.functional;

/**
 * Represents a transformation of three input values to an output value, which might throw an exception.
 */
public interface TriFunction<T1, T2, T3, R> {

    /**
     * Callers must handle any checked exception thrown.
     */
    R apply(T1 input1, T2 input2, T3 input3) throws Exception;

}
