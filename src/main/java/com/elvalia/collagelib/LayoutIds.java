package com.elvalia.collagelib;

/** The layout resources of the collage module. */
public final class LayoutIds {
    /**
     * Each constant holds the same id as its R.layout entry.
     */
    public static final int activity_collage = R.layout.activity_collage;
    public static final int fragment_collage = R.layout.fragment_collage;
    public static final int recycler_view_item = R.layout.recycler_view_item;
}
