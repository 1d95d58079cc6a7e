/*
 * Four int codes assigned in a static block, so callers read them at run time rather than inlining
 * them.
 */
package com.elvalia.imagesketchlib;

public class SketchConstants {

    public static final int firstCode;
    public static final int secondCode;
    public static final int thirdCode;
    public static final int fourthCode;

    static {
        firstCode = 1;
        secondCode = 11;
        thirdCode = 15;
        fourthCode = 22;
    }
}
