package com.elvalia.japperlib.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Status {

    /**
     * Success status
     */
    SUCCESS,

    /**
     * Error status
     */
    ERROR,

    /**
     * Loading status
     */
    LOADING;

    /**
     * Success status
     *
     * @return returns true if status is success
     */
    public final boolean isSuccess() {
        return SUCCESS == this;
    }

    /**
     * Error status
     *
     * @return returns true if status is Error
     */
    public final boolean isError() {
        return ERROR == this;
    }

    /**
     * Loading status
     *
     * @return returns true if status is Loading
     */
    public final boolean isLoading() {
        return LOADING == this;
    }

    /**
     * Not loading status
     *
     * @return returns true if status is not Loading
     */
    public final boolean isNotLoading() {
        // Both SUCCESS and ERROR count as not loading, so this is not the same as isSuccess().
        return LOADING != this;
    }

    /**
     * Exposes the constants in declaration order: SUCCESS, ERROR, LOADING. Callers that index into
     * this list depend on that order.
     */
    public static EnumEntries<Status> getEntries() {
        return entries;
    }

    private static final EnumEntries<Status> entries = EnumEntriesKt.enumEntries(values());
}
