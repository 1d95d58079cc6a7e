/*
 * Six text controller kinds: add text, preset, font, color, shadow and alignment, with one cached
 * Kotlin entries list.
 */
package com.elvalia.texteditorlib.ui.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextControllerType {
    ADD_TEXT,
    PRESET,
    FONT,
    COLOR,
    SHADOW,
    ALIGNMENT;

    public static EnumEntries<TextControllerType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
