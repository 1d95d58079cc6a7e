/*
 * Three-state enum with one predicate per state; its EnumEntries list is built from values() once,
 * when the class initializes.
 */
package com.elvalia.segmentationuilib;

public enum Status {

    SUCCESS,

    ERROR,

    LOADING;

    public final boolean isError() {
        return Status.ERROR == this;
    }

    public final boolean isLoading() {
        return Status.LOADING == this;
    }

    public final boolean isSuccess() {
        return Status.SUCCESS == this;
    }

    public static kotlin.enums.EnumEntries<Status> getEntries() {
        return entries;
    }

    private static final kotlin.enums.EnumEntries<Status> entries;

    static {
        // values() is usable here because enum constants are created before this static block
        // runs.
        Status[] values = values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }
}
