package com.elvalia.homepagelib;

/**
 * Colour resources of the home page modes: background, text and icon tint of each.
 */
public final class ColorResources {
    public static final int mode_dark_bg = R.color.mode_dark_bg;
    public static final int mode_dark_text = R.color.mode_dark_text;
    public static final int mode_dark_icon_tint = R.color.mode_dark_icon_tint;
    public static final int mode_light_bg = R.color.mode_light_bg;
    public static final int mode_light_text = R.color.mode_light_text;
    public static final int mode_light_icon_tint = R.color.mode_light_icon_tint;
}
