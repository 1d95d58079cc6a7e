/*
 * Two sticker modes, normal and snap, with one cached Kotlin entries list returned by getEntries.
 */
package com.elvalia.texteditorlib.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Mode {
    NORMAL,
    SNAP;

    public static EnumEntries<Mode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
