package res;

/**
 * Binding variable ids of the magic layouts.
 */
public final class BindingVariables {
    /**
     * _all (0) asks for every variable to be rebound.
     */
    public static final int _all = 0;
    public static final int itemViewState = 1;
    public static final int viewState = 2;
}
