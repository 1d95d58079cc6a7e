/*
 * Eleven touch states: idle, text, snap text, image and seven button targets, exposed through one
 * cached Kotlin entries list.
 */
package com.elvalia.texteditorlib.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextTouchState {
    IDLE,
    TEXT,
    SNAP_TEXT,
    SCALE_BUTTON,
    CANCEL_BUTTON,
    ROTATE_BUTTON,
    SNAP_BUTTON,
    WIDTH_ADJUST_BUTTON,
    SNAP_CANCEL_BUTTON,
    SNAP_TO_NORMAL_BUTTON,
    IMAGE;

    public static EnumEntries<TextTouchState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
