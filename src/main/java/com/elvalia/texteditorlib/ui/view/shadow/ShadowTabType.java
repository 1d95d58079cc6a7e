/*
 * Three shadow tabs, adjust, position and color, with indices 0, 1 and 2 matching their ordinals,
 * read through getIndex, plus a cached Kotlin entries list.
 */
package com.elvalia.texteditorlib.ui.view.shadow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShadowTabType {
    ADJUST(0),
    POSITION(1),
    COLOR(2);

    public static EnumEntries<ShadowTabType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    ShadowTabType(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
