/*
 * Pairs each of DARK and LIGHT with three color resource ids from ColorResources, for background,
 * text and icon tint, which are read through getters. getEntries returns a list built once from
 * values().
 */
package com.elvalia.homepagelib;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Mode {
    DARK(ColorResources.mode_dark_bg, ColorResources.mode_dark_text, ColorResources.mode_dark_icon_tint),
    LIGHT(ColorResources.mode_light_bg, ColorResources.mode_light_text, ColorResources.mode_light_icon_tint);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int backgroundColor;

    private final int iconTint;

    private final int textColor;

    /**
     * The parameters come in the order background, text, icon, which is not the order of the
     * fields, and the constants above pass their ids in this parameter order.
     */
    Mode(int backgroundColor, int textColor, int iconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconTint = iconColor;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getIconTint() {
        return iconTint;
    }

    public final int getTextColor() {
        return textColor;
    }

    public static EnumEntries<Mode> getEntries() {
        return ENTRIES;
    }
}
