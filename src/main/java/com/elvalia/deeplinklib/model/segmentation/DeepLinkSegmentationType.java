/*
 * Names the three segmentation variants, each with a lowercase string read through
 * getSegmentationTypeName(); getEntries() returns one list built from values() when the enum is
 * first loaded, so callers share it.
 */
package com.elvalia.deeplinklib.model.segmentation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeepLinkSegmentationType {

    SPIRAL("spiral"),
    BACKGROUND("background"),
    MOTION("motion");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String segmentationTypeName;

    DeepLinkSegmentationType(String segmentationTypeName) {
        this.segmentationTypeName = segmentationTypeName;
    }

    public static EnumEntries<DeepLinkSegmentationType> getEntries() {
        return $ENTRIES;
    }

    public final String getSegmentationTypeName() {
        return segmentationTypeName;
    }
}
