package com.elvalia.imageposterlib;

/**
 * Drawable resources of the poster layouts.
 */
public class DrawableResources {
    public static final int ic_error_24px = R.drawable.ic_error_24px;
}
