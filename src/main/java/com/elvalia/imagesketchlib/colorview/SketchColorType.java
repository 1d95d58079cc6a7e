/*
 * Names the four coloring styles a sketch can use, and getEntries hands back one EnumEntries list
 * built once from values().
 */
package com.elvalia.imagesketchlib.colorview;

import kotlin.enums.EnumEntriesKt;

public enum SketchColorType {
    COLOR_SINGLE,
    COLOR_DOUBLE,
    COLOR_SINGLE_GRADIENT,
    COLOR_ONLY_TOP_GRADIENT;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SketchColorType> getEntries() {
        return $ENTRIES;
    }
}
