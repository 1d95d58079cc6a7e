/*
 * Two-constant enum; getEntries returns one EnumEntries list, built from values() when the class
 * initializes, in declaration order.
 */
package com.elvalia.imagedriplib.util.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnBoardType {
    DRIP_OVERLAY,
    DRIP_BACKGROUND;

    private static final EnumEntries<OnBoardType> entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<OnBoardType> getEntries() {
        return entries;
    }
}
