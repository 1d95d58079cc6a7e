/*
 * Names three status values, SUCCESS, ERROR and LOADING. isSuccess, isError and isLoading each
 * compare identity with one constant, and getEntries returns a static Kotlin entries list.
 */
package com.elvalia.imagedriplib;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    SUCCESS, ERROR, LOADING;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Status> getEntries() {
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
