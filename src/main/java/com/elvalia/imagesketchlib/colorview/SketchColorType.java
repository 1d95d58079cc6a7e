package com.elvalia.imagesketchlib.colorview;

import kotlin.enums.EnumEntriesKt;

/**
 * Each constant selects which palette list the color item factory offers.
 */
public enum SketchColorType {
    COLOR_SINGLE,
    COLOR_DOUBLE,
    COLOR_SINGLE_GRADIENT,
    COLOR_ONLY_TOP_GRADIENT;

    private static final dq.a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The entries list is built once from values(), so every call returns the same instance.
     */
    public static dq.a_2<SketchColorType> getEntries() {
        return $ENTRIES;
    }
}
