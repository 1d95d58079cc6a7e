/*
 * Single-constant enum, IMAGE_POSTER, whose getEntries returns a cached read-only list built once
 * at class load.
 */
package com.elvalia.imageposterlib.onboarding;

public enum OnBoardType {
    IMAGE_POSTER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<OnBoardType> getEntries() {
        return $ENTRIES;
    }
}
