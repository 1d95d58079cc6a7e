package net.elvalia.marketlibrary.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Order of constants sets ordinal and entry order; reordering changes both.
 */
public enum MarketType {

    FONTS,
    STICKER;

    /**
     * Built once from values(), keeping declaration order.
     */
    private static final EnumEntries<MarketType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MarketType> getEntries() {
        return $ENTRIES;
    }
}
