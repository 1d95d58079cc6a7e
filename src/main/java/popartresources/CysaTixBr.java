package popartresources;

/**
 * Binding variable ids of the pop art layouts.
 */
public class CysaTixBr {
    /**
     * _all (0) asks for every variable to be rebound; each other id must differ from the rest.
     */
    public static final int _all = 0;
    public static final int effect = 1;
    public static final int filter = 2;
    public static final int item = 3;
    public static final int presenter = 4;
}
