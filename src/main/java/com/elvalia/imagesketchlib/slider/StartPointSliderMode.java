package com.elvalia.imagesketchlib.slider;

import kotlin.enums.EnumEntriesKt;

/**
 * DEFAULT and CENTER are the only start-point modes for the slider.
 */
public enum StartPointSliderMode {
    DEFAULT,
    CENTER;

    private static final dq.a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static dq.a_2<StartPointSliderMode> getEntries() {
        return $ENTRIES;
    }
}
