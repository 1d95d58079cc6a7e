/*
 * Three constants, NONE, ASSET and REMOTE, with getEntries returning one cached read-only list of
 * them.
 */
package com.elvalia.imageposterlib.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Origin {

    NONE,

    ASSET,

    REMOTE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Origin> getEntries() {
        return $ENTRIES;
    }
}
