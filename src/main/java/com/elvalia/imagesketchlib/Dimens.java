package com.elvalia.imagesketchlib;

/**
 * Dimension resources the sketch mode cells bind.
 */
public final class Dimens {
    /**
     * A resource id, not a size in pixels; resolve it through Resources before use.
     */
    public static final int modeCornerRadius = R.dimen.sketch_mode_corner_radius;

    private Dimens() {
    }
}
