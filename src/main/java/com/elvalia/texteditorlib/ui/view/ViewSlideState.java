/*
 * Two slide states for a view, in or out, with one cached Kotlin entries list returned by
 * getEntries.
 */
package com.elvalia.texteditorlib.ui.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewSlideState {
    SLIDED_IN,
    SLIDED_OUT;

    public static EnumEntries<ViewSlideState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
