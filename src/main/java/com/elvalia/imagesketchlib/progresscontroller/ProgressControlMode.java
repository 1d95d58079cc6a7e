package com.elvalia.imagesketchlib.progresscontroller;

/**
 * The declaration order fixes ordinal values and the order of getEntries.
 */
public enum ProgressControlMode {
    THICKNESS,
    GLITCH_HORIZONTAL,
    HORIZONTAL,
    VERTICAL,
    BLACK_WHITE,
    OPACITY;

    private static final dq.a_2 $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static dq.a_2<ProgressControlMode> getEntries() {
        return $ENTRIES;
    }
}
