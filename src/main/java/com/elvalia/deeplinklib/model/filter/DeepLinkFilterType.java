/*
 * Names the four filter variants, pairing each constant with the lowercase string
 * getFilterTypeName() returns; the list from getEntries() is created once from values() at class
 * load and shared.
 */
package com.elvalia.deeplinklib.model.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeepLinkFilterType {

    FILTER("filter"),
    GLITCH("glitch"),
    OVERLAY("overlay"),
    ADJUST("adjust");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String filterTypeName;

    DeepLinkFilterType(String filterTypeName) {
        this.filterTypeName = filterTypeName;
    }

    public static EnumEntries<DeepLinkFilterType> getEntries() {
        return $ENTRIES;
    }

    public final String getFilterTypeName() {
        return filterTypeName;
    }
}
