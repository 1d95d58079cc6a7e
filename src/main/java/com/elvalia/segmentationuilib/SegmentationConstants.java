/*
 * Holds two compile-time int constants, which the compiler inlines into readers.
 */
package com.elvalia.segmentationuilib;

public class SegmentationConstants {

    final public static int firstValue = 11;
    public final static int secondValue = 22;
}
