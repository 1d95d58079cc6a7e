package com.elvalia.imageposterlib;

/**
 * Binding variable ids of the poster layouts.
 */
public class BR {
    /**
     * These ids must match the ones the binding classes use for their variables; _all = 0 stands
     * for every variable.
     */
    public static final int _all = 0;
    public static final int itemModel = 1;
    public static final int posterState = 2;
    public static final int rewardState = 3;
}
