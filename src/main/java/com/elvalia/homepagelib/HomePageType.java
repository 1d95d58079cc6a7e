/*
 * Two variants, OLD and NEW, each store the integer that getEventValue returns (OLD 0, NEW 1), and
 * getEntries returns a list built once from values().
 */
package com.elvalia.homepagelib;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomePageType {
    OLD(0),
    NEW(1);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int eventValue;

    HomePageType(int eventValue) {
        this.eventValue = eventValue;
    }

    public static EnumEntries<HomePageType> getEntries() {
        return ENTRIES;
    }

    /**
     * Get event value of home page
     * */
    public final int getEventValue() {
        return eventValue;
    }
}
