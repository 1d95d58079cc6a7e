package com.elvalia.imagedriplib;

/**
 * The colours the drip module's bindings and selection styles read.
 */
public final class ColorRes {
    /**
     * Plain aliases of the module's R.color ids. Change the colour resources, not these lines.
     */
    public static final int color_white = R.color.color_white;
    public static final int color_blue = R.color.color_blue;
    public static final int color_stroke = R.color.color_stroke;
    public static final int colorTabText = R.color.colorTabText;
}
