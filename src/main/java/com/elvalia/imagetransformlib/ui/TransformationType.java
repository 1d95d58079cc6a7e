/*
 * Names three transform kinds, HORIZONTAL, VERTICAL and ROTATE, with one identity-check helper per
 * kind so callers can test the kind without comparing constants.
 */
package com.elvalia.imagetransformlib.ui;

import kotlin.enums.EnumEntriesKt;

public enum TransformationType {
    HORIZONTAL,
    VERTICAL,
    ROTATE;

    private static final kotlin.enums.EnumEntries<TransformationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<TransformationType> getEntries() {
        return $ENTRIES;
    }

    public final boolean isHorizontal() {
        return this == HORIZONTAL;
    }

    public final boolean isRotational() {
        return this == ROTATE;
    }

    public final boolean isVertical() {
        return this == VERTICAL;
    }
}
