/*
 * Lists seven control buttons a sticker can show; getEntries returns one Kotlin entries list,
 * built once from values() and shared by all callers.
 */
package com.elvalia.texteditorlib.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionButton {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    RIGHT,
    SNAP_CANCEL,
    SNAP_TO_NORMAL;

    public static EnumEntries<ActionButton> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
