package com.elvalia.imagedriplib;

import enumentries.EnumEntryList;

/**
 * Segmentation modes; each predicate below is true for exactly one constant.
 */
public enum DripSegmentationType {
    DRIP_OVERLAY, DRIP_BACKGROUND, DRIP_COLOR;
    private static final EnumEntryList entries = kotlin.enums.a_2.a(values());

    public static EnumEntryList<DripSegmentationType> getEntries() {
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
