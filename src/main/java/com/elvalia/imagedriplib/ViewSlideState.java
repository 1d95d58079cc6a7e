package com.elvalia.imagedriplib;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two-state slide position of a view; there is no in-between state.
 */
public enum ViewSlideState {
    SLIDED_IN, SLIDED_OUT;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ViewSlideState> getEntries() {
        return entries;
    }
}
