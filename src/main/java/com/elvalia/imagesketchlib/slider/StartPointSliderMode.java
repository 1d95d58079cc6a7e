/*
 * Two ways a slider can place its start point, DEFAULT or CENTER, with cached EnumEntries.
 */
package com.elvalia.imagesketchlib.slider;

import kotlin.enums.EnumEntriesKt;

public enum StartPointSliderMode {
    DEFAULT,
    CENTER;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<StartPointSliderMode> getEntries() {
        return $ENTRIES;
    }
}
