package com.elvalia.imagedriplib;

import enumentries.EnumEntryList;

/**
 * Load state; exactly one of isError, isLoading and isSuccess is true for any value.
 */
public enum Status {
    SUCCESS, ERROR, LOADING;
    private static final EnumEntryList entries = kotlin.enums.a_2.a(values());

    /**
     * Entries follow declaration order: SUCCESS, ERROR, LOADING.
     */
    public static EnumEntryList<Status> getEntries() {
        return entries;
    }

    public final boolean isError() {
        return ERROR == this;
    }

    public final boolean isLoading() {
        return LOADING == this;
    }

    public final boolean isSuccess() {
        return SUCCESS == this;
    }
}
