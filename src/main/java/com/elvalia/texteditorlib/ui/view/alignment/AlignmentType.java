/*
 * Three text alignment choices, each with an index equal to its ordinal (left 0, center 1, right
 * 2) returned by getIndex, plus a cached Kotlin entries list.
 */
package com.elvalia.texteditorlib.ui.view.alignment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlignmentType {
    LEFT(0),
    CENTER(1),
    RIGHT(2);

    public static EnumEntries<AlignmentType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    AlignmentType(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
