package com.elvalia.imagesharelib;

/** Colour resources of the share module's data-binding layouts, as its bindings read them. */
public final class ImageShareColors {
    /**
     * A resource id, not a colour value; resolve it through Resources before use.
     */
    public static final int image_share_lib_progress_tint = R.color.image_share_lib_progress_tint;
}
