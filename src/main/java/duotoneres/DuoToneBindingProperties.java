package duotoneres;

/**
 * Binding variable ids of the duotone layouts.
 */
public class DuoToneBindingProperties {
    public static final int _all = 0;
    public static final int duoToneState = 1;
    public static final int itemState = 2;
    public static final int selectionState = 3;
}
