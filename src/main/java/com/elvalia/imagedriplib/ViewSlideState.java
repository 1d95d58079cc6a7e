/*
 * Names two slide states, SLIDED_IN and SLIDED_OUT, and getEntries returns the list stored in the
 * static entries field.
 */
package com.elvalia.imagedriplib;

import enumentries.EnumEntryList;

public enum ViewSlideState {
    SLIDED_IN, SLIDED_OUT;
    private static final EnumEntryList entries = kotlin.enums.a_2.a(values());

    public static EnumEntryList<ViewSlideState> getEntries() {
        return entries;
    }
}
