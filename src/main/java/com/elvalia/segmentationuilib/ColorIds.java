package com.elvalia.segmentationuilib;

/**
 * Colours the segmentation module's bindings read.
 */
public final class ColorIds {
    public static final int color_white = R.color.color_white;

    /**
     * Holds only constants. The private constructor stops instances being made.
     */
    private ColorIds() {
    }
}
