package com.elvalia.imageposterlib;

/**
 * Colour resources of the poster layouts.
 */
public class Colors {
    public static final int colorWhite = R.color.colorWhite;
    /**
     * white is a second name for the same colorWhite resource.
     */
    public static final int white = R.color.colorWhite;
}
