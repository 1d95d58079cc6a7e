/*
 * Three-constant enum whose getEntries hands back a single EnumEntries list, built once at class
 * initialization from values() in declaration order.
 */
package com.elvalia.imagedriplib.view.background.zalvevex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackgroundItemType {
    START,
    CENTER,
    END;

    private static final EnumEntries<BackgroundItemType> entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<BackgroundItemType> getEntries() {
        return entries;
    }
}
