/*
 * Two fixed int sizes, 10 and 22, with no unit stated in the code.
 */
package com.elvalia.homepagelib;

public class SizeConstants {
    public static final int SMALL_SIZE = 10;

    public static final int LARGE_SIZE = 22;
}
