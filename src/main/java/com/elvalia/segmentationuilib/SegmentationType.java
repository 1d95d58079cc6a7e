/*
 * Three-constant enum with one boolean test per constant and a Kotlin EnumEntries list built once
 * in the static initializer.
 */
package com.elvalia.segmentationuilib;

public enum SegmentationType {

    SPIRAL,

    BACKGROUND,

    MOTION;

    public static kotlin.enums.EnumEntries<SegmentationType> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries<SegmentationType> $ENTRIES;

    static {
        SegmentationType[] $VALUES = values();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries($VALUES);
    }

    /**
     * Identity comparison is exact here because each enum constant is a single instance.
     */
    public final boolean isBackground() {
        return this == SegmentationType.BACKGROUND;
    }

    public final boolean isMotion() {
        return this == SegmentationType.MOTION;
    }

    public final boolean isSpiral() {
        return this == SegmentationType.SPIRAL;
    }
}
