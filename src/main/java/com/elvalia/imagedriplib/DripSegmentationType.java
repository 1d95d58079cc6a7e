/*
 * Names three drip segmentation kinds (overlay, background and color). Each predicate is true for
 * exactly one constant, and a static Kotlin entries list holds all three.
 */
package com.elvalia.imagedriplib;

public enum DripSegmentationType {
    DRIP_OVERLAY, DRIP_BACKGROUND, DRIP_COLOR;
    private static final kotlin.enums.EnumEntries<DripSegmentationType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<DripSegmentationType> getEntries() {
        return entries;
    }

    public final boolean isDripBackground() {
        return this == DRIP_BACKGROUND;
    }

    public final boolean isDripColor() {
        return this == DRIP_COLOR;
    }

    public final boolean isDripOverlay() {
        return this == DRIP_OVERLAY;
    }
}
