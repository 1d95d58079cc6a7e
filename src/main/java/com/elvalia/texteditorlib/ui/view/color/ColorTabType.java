/*
 * Three color tabs, font, stroke and background, each carrying index 0, 1 or 2 to match its
 * ordinal, read through getIndex, plus a cached Kotlin entries list.
 */
package com.elvalia.texteditorlib.ui.view.color;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ColorTabType {
    FONT(0),
    STROKE(1),
    BACKGROUND(2);

    public static EnumEntries<ColorTabType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    ColorTabType(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
