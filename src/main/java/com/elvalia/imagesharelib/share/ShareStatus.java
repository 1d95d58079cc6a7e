package com.elvalia.imagesharelib.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * ShareStatus used as status codes while sharing to another app.
 */
public enum ShareStatus {
    NO_APP_FOUND, SHARED, ERROR;

    /**
     * Entries keep declaration order: NO_APP_FOUND, SHARED, ERROR.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShareStatus> getEntries() {
        return $ENTRIES;
    }
}
