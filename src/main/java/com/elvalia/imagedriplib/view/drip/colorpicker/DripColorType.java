package com.elvalia.imagedriplib.view.drip.colorpicker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Three-value type set on DripColor entries; the palette passes START for its first entry and END
 * for its last.
 */
public enum DripColorType {
    START,
    CENTER,
    END;

    private static final EnumEntries<DripColorType> entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<DripColorType> getEntries() {
        return entries;
    }
}
