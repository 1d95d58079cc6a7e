/*
 * Two text regions, normal and snap, with one cached Kotlin entries list returned by getEntries.
 */
package com.elvalia.texteditorlib.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextArea {
    NORMAL_TEXT,
    SNAP_TEXT;

    public static EnumEntries<TextArea> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
