/*
 * Four-state enum; its static block wraps values() in a Kotlin EnumEntries list once, and
 * getEntries returns that same list.
 */
package com.elvalia.remoteconfiglib;

public enum SyncStatus {

    PROCESSING,
    COMPLETED,
    FAILED,
    FIREBASE_NOT_SUPPORTED;

    public static kotlin.enums.EnumEntries<SyncStatus> getEntries() {
        return entries;
    }
    private static final kotlin.enums.EnumEntries<SyncStatus> entries;

    static {
        SyncStatus[] values = values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }
}
