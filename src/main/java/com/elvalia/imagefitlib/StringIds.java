/*
 * Exposes five of the module's string resource ids as constants assigned from R.string; the
 * private constructor keeps the class from being instantiated.
 */
package com.elvalia.imagefitlib;

/**
 * Names of the fit editor's background kinds.
 */
public final class StringIds {
    public static final int rb_blur = R.string.rb_blur;
    public static final int color_white = R.string.color_white;
    public static final int segmentationlib_color = R.string.segmentationlib_color;
    public static final int fit_lib_gradient = R.string.fit_lib_gradient;
    public static final int effect_lib_texture = R.string.effect_lib_texture;

    private StringIds() {
    }
}
