package com.elvalia.portraitlib;

/**
 * Colours the portrait editor's bindings read.
 */
public final class ColorIds {
    public static final int color_white = R.color.color_white;

    /**
     * Holds constants only and is never instantiated.
     */
    private ColorIds() {
    }
}
