/*
 * Enum with a single IMAGE constant; getEntries returns the cached read-only list of its
 * constants.
 */
package com.elvalia.imageposterlib.gesture;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TouchFocusType {
    IMAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TouchFocusType> getEntries() {
        return $ENTRIES;
    }
}
