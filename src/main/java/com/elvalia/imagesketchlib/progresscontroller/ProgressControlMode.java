/*
 * Names the six values a progress controller item can adjust, and getEntries returns one
 * EnumEntries list built from values().
 */
package com.elvalia.imagesketchlib.progresscontroller;

public enum ProgressControlMode {
    THICKNESS,
    GLITCH_HORIZONTAL,
    HORIZONTAL,
    VERTICAL,
    BLACK_WHITE,
    OPACITY;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ProgressControlMode> getEntries() {
        return $ENTRIES;
    }
}
