/*
 * Names the four drip variants, each constant holding the lowercase string returned by
 * getDripTypeName(); getEntries() returns a list built once from values() when the enum loads.
 */
package com.elvalia.deeplinklib.model.drip;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeepLinkDripType {

    OVERLAY("overlay"),
    BACKGROUND("background"),
    COLOR("color"),
    STICKER("sticker");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String dripTypeName;

    DeepLinkDripType(String dripTypeName) {
        this.dripTypeName = dripTypeName;
    }

    public static EnumEntries<DeepLinkDripType> getEntries() {
        return $ENTRIES;
    }

    public final String getDripTypeName() {
        return dripTypeName;
    }
}
