package com.elvalia.portraitlib;

/**
 * The portrait module's layouts that its views inflate by these names.
 */
public final class LayoutResources {
    /**
     * Holds the same value as the R id. The class only gathers ids.
     */
    public static final int item_portrait_color_picker = R.layout.item_portrait_color_picker;
    public static final int layout_portrait_color_selection = R.layout.layout_portrait_color_selection;
}
