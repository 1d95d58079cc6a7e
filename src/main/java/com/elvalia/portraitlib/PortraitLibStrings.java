package com.elvalia.portraitlib;

/**
 * The portrait module's strings that its views show by these names.
 */
public final class PortraitLibStrings {
    /**
     * Holds the same value as the R id. The class only gathers ids.
     */
    public static final int can_not_select_color_drip = R.string.can_not_select_color_drip;
}
