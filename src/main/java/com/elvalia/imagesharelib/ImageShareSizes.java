package com.elvalia.imagesharelib;

/** Dimension resources of the share module's data-binding layouts, as its bindings read them. */
public final class ImageShareSizes {
    /**
     * A resource id, not a size in pixels; resolve it through Resources before use.
     */
    public static final int image_share_lib_preview_corner_radius = R.dimen.image_share_lib_preview_corner_radius;
}
