/*
 * Maps five color names to drawable resource ids from DrawableResources, which are read through
 * getBackgroundRes. getEntries exposes the constants as a Kotlin entries list built once from
 * values().
 */
package com.elvalia.homepagelib.buttonconfig;

import com.elvalia.homepagelib.DrawableResources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonBackground {
    GREEN(DrawableResources.bg_green),
    ORANGE(DrawableResources.bg_orange),
    PINK(DrawableResources.bg_pink),
    TURQUOISE(DrawableResources.bg_turquoise),
    BLUE(DrawableResources.bg_blue),
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Holds a drawable resource id, not a color value, so callers must resolve it as a drawable.
     */
    private final int backgroundRes;

    ButtonBackground(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public final int getBackgroundRes() {
        return backgroundRes;
    }

    public static EnumEntries<ButtonBackground> getEntries() {
        return ENTRIES;
    }
}
