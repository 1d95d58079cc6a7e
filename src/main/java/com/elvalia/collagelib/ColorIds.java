package com.elvalia.collagelib;

/** The colour resources the collage bindings read. */
public final class ColorIds {
    /**
     * Holds the same id as R.color.white, read under this class's name.
     */
    public static final int white = R.color.white;
}
