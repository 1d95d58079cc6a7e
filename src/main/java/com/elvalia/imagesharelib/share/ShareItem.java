/*
 * Two constants, GENERAL and SAVE, exposed in declaration order through the cached read-only list
 * from getEntries.
 */
package com.elvalia.imagesharelib.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Sharing options: general share and save.
 */
public enum ShareItem {
    GENERAL, SAVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShareItem> getEntries() {
        return $ENTRIES;
    }
}
