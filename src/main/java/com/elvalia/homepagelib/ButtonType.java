/*
 * Declares twelve constants and exposes them through getEntries as a Kotlin enum entries list,
 * built once from values() when the enum class loads.
 */
package com.elvalia.homepagelib;

import enums.EnumEntryList;
import kotlin.enums.EnumEntriesKt;

public enum ButtonType {
    BUTTON_SIDE_MAIN,
    BUTTON_ONE,
    BUTTON_TWO,
    BUTTON_THREE,
    BUTTON_FOUR,
    BOTTOM_BUTTON_ONE,
    BOTTOM_BUTTON_TWO,
    BOTTOM_BUTTON_THREE,
    BOTTOM_BUTTON_FOUR,
    BOTTOM_BUTTON_FIVE,
    STORY,
    COVER,
    ;

    private static final EnumEntryList ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntryList<ButtonType> getEntries() {
        return ENTRIES;
    }
}
