package com.elvalia.imagesketchlib.sketchview;

/**
 * CLEAR and PAINT are the only brush modes.
 */
public enum BrushType {
    CLEAR,
    PAINT;

    private static final dq.a_2 $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static dq.a_2<BrushType> getEntries() {
        return $ENTRIES;
    }
}
