/*
 * Holds three fixed integer values, 14, 16 and 22, in increasing order.
 */
package com.elvalia.doubleexposurelib;

public class DoubleExposureConstants {

    public static final int FIRST_VALUE = 14;
    public static final int SECOND_VALUE = 16;
    public static final int THIRD_VALUE = 22;

}
