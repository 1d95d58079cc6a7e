/*
 * Holds three int size constants, fixed once in a static initializer when the class loads.
 */
package app.sketch.resources;

public class DimenValues {

    public static final int FIRST_SIZE;

    public static final int SECOND_SIZE;

    public static final int THIRD_SIZE;

    static {
        FIRST_SIZE = 14;
        SECOND_SIZE = 21;
        THIRD_SIZE = 22;
    }

}
