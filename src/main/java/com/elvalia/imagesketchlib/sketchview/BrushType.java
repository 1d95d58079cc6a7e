/*
 * Two brush behaviors, CLEAR and PAINT, with a cached EnumEntries list built from values().
 */
package com.elvalia.imagesketchlib.sketchview;

public enum BrushType {
    CLEAR,
    PAINT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<BrushType> getEntries() {
        return $ENTRIES;
    }
}
