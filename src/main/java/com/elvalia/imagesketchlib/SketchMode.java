/*
 * Eight modes in declaration order; getEntries returns one cached read-only list, which avoids the
 * fresh array that each values() call creates.
 */
package com.elvalia.imagesketchlib;

public enum SketchMode {
    SKETCH_NONE,
    SKETCH_SINGLE,
    SKETCH_GLOW,
    SKETCH_SINGLE_BG,
    SKETCH_GLITCH,
    SKETCH_BG,
    SKETCH_DOUBLE,
    SKETCH_FLIP;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SketchMode> getEntries() {
        return $ENTRIES;
    }
}
